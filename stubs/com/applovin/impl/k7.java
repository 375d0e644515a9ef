// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class k7 {
    public static void b(com.applovin.impl.sdk.k_2 a, String b, com.applovin.impl.sdk.ad.b_2 c){}
}
