// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.adview;

public class a_2 {
    public static void a(a_2 x, android.view.MotionEvent e){}
    public static void o(a_2 x, String a, String b){}
    public static void p(a_2 x, com.applovin.sdk.AppLovinAd a){}
    public static void s(a_2 x, android.content.DialogInterface d){}
    public static void t(a_2 x, android.webkit.WebView w){}
    public static void k(a_2 x){}
    public static void l(a_2 x){}
    public static void m(a_2 x){}
    public static void n(a_2 x){}
    public static void q(a_2 x){}
    public static void u(a_2 x){}
}
