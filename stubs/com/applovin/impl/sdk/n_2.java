// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.sdk;

public class n_2 {
    public static void a(n_2 a, Long b, Object c){}
}
