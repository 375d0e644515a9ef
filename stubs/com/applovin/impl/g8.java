// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class g8 {
    public static void a(g8 a, java.lang.ref.WeakReference w){}
}
