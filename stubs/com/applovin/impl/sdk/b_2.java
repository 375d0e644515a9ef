// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 a){}
}
