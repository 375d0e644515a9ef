// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void a(AppLovinAdServiceImpl a, com.applovin.sdk.AppLovinAdLoadListener b, org.json.JSONObject c, com.applovin.impl.u_2 d, com.applovin.impl.sdk.ad.b_2 e){}
    public static void b(AppLovinAdServiceImpl a, AppLovinError b, com.applovin.sdk.AppLovinAdLoadListener c){}
    public static void f(AppLovinAdServiceImpl a, com.applovin.sdk.AppLovinAd b, com.applovin.sdk.AppLovinAdLoadListener c){}
}
