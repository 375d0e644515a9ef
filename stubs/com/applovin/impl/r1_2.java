// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class r1_2 {
    public static void e(r1_2 a, String b, String c, Throwable d){}
}
