// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class p3_2 {
    public static void e(p3_2 a, android.content.DialogInterface d, int w){}
}
