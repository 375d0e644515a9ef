// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class t2_2 {
    public static void A(com.applovin.sdk.AppLovinPostbackListener a, String b){}
    public static void C(com.applovin.adview.AppLovinAdViewEventListener a, com.applovin.sdk.AppLovinAd b, com.applovin.adview.AppLovinAdView c, com.applovin.adview.AppLovinAdViewDisplayErrorCode d){}
    public static void D(com.applovin.sdk.AppLovinAdClickListener a, com.applovin.sdk.AppLovinAd b){}
    public static void E(com.applovin.mediation.MaxAdReviewListener a, String b, com.applovin.mediation.MaxAd c){}
    public static void K(com.applovin.sdk.AppLovinAdDisplayListener a, String b){}
    public static void c(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener a, com.applovin.impl.sdk.AppLovinError b){}
    public static void i(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener a, com.applovin.impl.sdk.nativeAd.AppLovinNativeAd b){}
    public static void p(boolean a, com.applovin.mediation.MaxAdRequestListener b, String c){}
    public static void t(boolean a, com.applovin.mediation.MaxAdRevenueListener b, com.applovin.mediation.MaxAd c){}
    public static void w(com.applovin.sdk.AppLovinAdVideoPlaybackListener a, com.applovin.sdk.AppLovinAd b){}
}
