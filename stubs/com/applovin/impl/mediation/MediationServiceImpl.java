// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static void b(MediationServiceImpl a, com.applovin.impl.c3_2 b, Long c, com.applovin.mediation.MaxAdListener d){}
    public static void e(MediationServiceImpl a, com.applovin.impl.c3_2 b, com.applovin.impl.mediation.h_2 c, android.app.Activity d, com.applovin.impl.mediation.ads.a_2.a_3 e){}
    public static class b_2 { public static void a(com.applovin.impl.mediation.MediationServiceImpl.b_2 a, com.applovin.mediation.MaxAd b){} }
}
