// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class h0_2 {
    public static void j(h0_2 a){}
    public static void k(h0_2 a){}
    public static void l(h0_2 a){}
    public static void m(h0_2 a){}
}
