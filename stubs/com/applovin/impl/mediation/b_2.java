// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.mediation;

public class b_2 {
    public static void a(b_2 a, com.applovin.impl.c3_2 b){}
}
