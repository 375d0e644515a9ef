// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class o8 {
    public static void b(android.webkit.WebView a, String b, s4_2 c){}
}
