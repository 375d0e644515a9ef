// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.mediation;

public class h_2 {
    public static void c(h_2 a, com.applovin.impl.y2_2 b, Runnable c){}
    public static void i(h_2 a, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters b, com.applovin.mediation.MaxAdFormat c, android.app.Activity d){}
    public static void o(h_2 a, com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener b, com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters c, android.app.Activity d){}
    public static void p(h_2 a, String b, Runnable c){}
    public static void k(h_2 a){}
}
