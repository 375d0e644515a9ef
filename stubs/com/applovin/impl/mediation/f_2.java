// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.mediation;

public class f_2 {
    public static void b(com.applovin.impl.s4_2 a, com.applovin.mediation.adapter.MaxAdapter.InitializationStatus b, String c){}
}
