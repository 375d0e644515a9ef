// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.privacy.cmp;

public class a_2 {
    public static void d(com.applovin.impl.k0_2 a, a_2.a_3 b, a_2 c, com.google.android.ump.FormError d){}
    public static void g(a_2 a, a_2.a_3 b, com.google.android.ump.FormError c, com.applovin.impl.k0_2 d, com.google.android.ump.ConsentForm e){}
    public static class a_3 { }
}
