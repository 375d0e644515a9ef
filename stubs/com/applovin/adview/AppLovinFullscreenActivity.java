// Stand-in for the AppLovin SDK public API (not served by any registry): only the members the merged library code calls.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void c(AppLovinFullscreenActivity a, Long b){}
    public static void a(AppLovinFullscreenActivity a, com.applovin.impl.n2_2 b){}
    public static void b(AppLovinFullscreenActivity a){}
}
