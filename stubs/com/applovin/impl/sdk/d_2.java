// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.sdk;

public class d_2 {
    public static void a(d_2 a, d_2.a_2 b, com.applovin.impl.sdk.c_2.a_2 c, com.applovin.impl.u_2 d, com.applovin.impl.sdk.ad.b_2 e, String f){}
    public static void b(d_2 a, com.applovin.impl.sdk.c_2.a_2 b){}
    public interface a_2 { void a(com.applovin.impl.sdk.ad.b_2 ad); }
}
