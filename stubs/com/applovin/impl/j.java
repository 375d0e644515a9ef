// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class j {
    public static void a(j a, j.b_2 b, String c, String d){}
    public static class b_2 { }
}
