// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class w1_2 {
    public static void f(w1_2 a, com.applovin.impl.b_2 b, s4_2 c){}
    public static void g(w1_2 a, boolean b, Void c, Void d){}
    public static void k(w1_2 a, android.view.View v){}
}
