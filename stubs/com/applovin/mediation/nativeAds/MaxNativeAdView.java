// Stand-in for the AppLovin SDK public API (not served by any registry): only the members the merged library code calls.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void b(MaxNativeAd a, android.view.View v){}
    public static void c(MaxNativeAdView a){}
}
