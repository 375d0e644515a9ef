// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class k2_2 {
    public static void c(com.applovin.impl.sdk.k_2 x){}
}
