// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class f4_2 {
    public static void a(f4_2 a){}
    public static void b(f4_2 a, String s){}
    public static void c(f4_2 a){}
    public static void d(f4_2 a, String s, Runnable r){}
    public static void e(f4_2 a, android.webkit.WebView w){}
    public static void f(f4_2 a, android.view.View v, java.util.List l){}
    public static void g(f4_2 a){}
}
