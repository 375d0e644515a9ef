// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void k(MaxAdViewImpl a){}
    public static void l(MaxAdViewImpl a, com.applovin.impl.b3_2 b){}
    public static void m(MaxAdViewImpl a, com.applovin.impl.mediation.ads.a_2.a_3 b, com.applovin.impl.i_2 c){}
    public static void n(MaxAdViewImpl a, com.applovin.impl.b3_2 b){}
    public static void o(MaxAdViewImpl a){}
}
