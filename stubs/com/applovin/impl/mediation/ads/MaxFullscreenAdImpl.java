// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.mediation.ads;

/**
 * Declares static entry points taking the instance as first argument, plus a nested class of three
 * more; every body is empty, so calls here have no effect.
 */
public class MaxFullscreenAdImpl {
    public static void c(MaxFullscreenAdImpl a, String b){}
    public static void d(MaxFullscreenAdImpl a, String b, String c, android.app.Activity d){}
    public static void p(MaxFullscreenAdImpl a, android.app.Activity b, android.content.Context c, com.applovin.impl.i_2 d){}
    public static void q(MaxFullscreenAdImpl a, String b){}
    public static void r(MaxFullscreenAdImpl a, String b){}
    public static void m(MaxFullscreenAdImpl a){}
    public static class b_2 { public static void b(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b_2 a, String b, com.applovin.mediation.MaxError c){} public static void c(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b_2 a, com.applovin.impl.c3_2 b, com.applovin.mediation.MaxAd c){} public static void d(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b_2 a){} }
}
