// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class l8 {
    public static void a(l8 a, com.applovin.impl.sdk.network.e_2 b, com.applovin.sdk.AppLovinPostbackListener c){}
    public static void b(l8 a, String b){}
    public static void e(l8 a, android.webkit.WebView b){}
    public static void c(l8 a){}
}
