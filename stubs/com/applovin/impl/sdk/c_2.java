// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.sdk;

public class c_2 {
    public static void a(c_2 a, com.applovin.impl.sdk.ad.b_2 b, c_2.b_2 c){}
    public static void b(c_2 a, java.io.File b, c_2.c_3 c, c_2.a_2 d){}
    public static class a_2 { }
    public interface b_2 { void a(com.applovin.impl.sdk.c_2.a_2 a); }
    public interface c_3 { void a(com.applovin.impl.sdk.ad.b_2 ad, String id); }
}
