// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.sdk;

public class k_2 {
    public static void i(k_2 a){}
    public static void j(k_2 a){}
    public static void k(k_2 a){}
    public static void l(k_2 a){}
}
