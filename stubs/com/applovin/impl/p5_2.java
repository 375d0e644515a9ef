// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class p5_2 {
    public static void e(p5_2 a, d5 b, c5_2.a_2 c){}
}
