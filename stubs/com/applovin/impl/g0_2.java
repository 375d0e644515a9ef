// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class g0_2 {
    public static void a(g0_2 a, boolean b, Runnable r){}
}
