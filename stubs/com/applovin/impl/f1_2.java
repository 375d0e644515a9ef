// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class f1_2 {
    public static void a(f1_2 a, java.util.List b, results.ResultCallback c){}
    public static void b(f1_2 a, g1_2 b, results.ResultCallback c){}
    public static void c(f1_2 a, com.applovin.impl.adview.a_2 b, android.app.Activity c, android.net.Uri d){}
    public static void d(f1_2 a, com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl b, android.app.Activity c, android.net.Uri d){}
}
