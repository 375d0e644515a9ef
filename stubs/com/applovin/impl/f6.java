// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class f6 {
    public static void e(f6 a, com.applovin.impl.mediation.MaxErrorImpl b){}
    public static void g(f6 a){}
}
