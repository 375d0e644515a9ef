// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class l_2 {
    public static void b(r2_2 a, com.applovin.impl.n_2 b, o_2 c, com.applovin.impl.sdk.k_2 d, com.applovin.mediation.MaxDebuggerAdUnitDetailActivity e){}
    public static void c(l_2 a, com.applovin.impl.sdk.k_2 b, com.applovin.impl.n_2 c, o_2 d, j2_2 e, r2_2 f){}
    public static void d(l_2 a, android.content.DialogInterface b){}
}
