// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class c6_2 {
    public static void f(c6_2 a, boolean b, p2_2 c, Exception d){}
    public static void e(c6_2 a){}
}
