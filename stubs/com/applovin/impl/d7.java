// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class d7 {
    public static void a(d7 a, com.applovin.impl.sdk.k_2 b, j2_2 c, r2_2 d){}
}
