// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void e(b_2 a, d_2 b, com.applovin.sdk.AppLovinPostbackListener c){}
    public static void d(b_2 a){}
}
