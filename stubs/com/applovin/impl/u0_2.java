// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class u0_2 {
    public static void e(u0_2 a, u0_2.c_2 b, u0_2.b_2 c){}
    public static void f(u0_2 a, u0_2.b_2 b){}
    public static void g(u0_2 a, android.app.Activity b){}
    public static void c(android.net.Uri a, android.content.DialogInterface d, int w){}
    public static class b_2 { }
    public interface c_2 { void a(com.applovin.impl.u0_2.b_2 b); }
}
