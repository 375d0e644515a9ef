// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class j4_2 {
    public static void a(j4_2 x){}
    public static void b(j4_2 x){}
}
