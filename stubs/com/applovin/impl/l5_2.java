// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class l5_2 {
    public static void e(l5_2 a){}
}
