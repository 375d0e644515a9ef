// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class e1_2 {
    public static void d(e1_2 a){}
    public static void e(e1_2 a, android.view.View v, android.widget.FrameLayout f){}
    public static void f(e1_2 a){}
    public static void h(e1_2 a){}
    public static void i(e1_2 a, android.view.View v, android.widget.FrameLayout f, android.view.ViewTreeObserver o, app.callbacks.LayoutListener l){}
    public static void g(e1_2 a, android.view.View v){}
}
