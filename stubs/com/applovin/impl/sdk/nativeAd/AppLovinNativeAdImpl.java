// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public static Object h(nativeads.NativeAdSource a, com.applovin.impl.h5_2 b){return null;}
    public static Object t(com.applovin.impl.h5_2 a){return null;}
    public static void g(AppLovinNativeAdImpl a){}
}
