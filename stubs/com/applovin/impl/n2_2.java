// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class n2_2 {
    public static void a(n2_2 a, androidx.lifecycle.Lifecycle b, com.applovin.sdk.AppLovinAd c, android.view.ViewGroup d, android.app.Activity e){}
    public static void c(n2_2 a, android.app.Activity b, com.applovin.adview.AppLovinFullscreenAdViewObserver c, android.view.ViewGroup d){}
    public static void d(n2_2 a, com.applovin.sdk.AppLovinAd b){}
    public static void e(n2_2 a, android.content.Context b){}
    public static void f(n2_2 a, com.applovin.impl.sdk.ad.b_2 b){}
}
