// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class o1_2 {
    public static void a(o1_2 a, android.view.View v){}
}
