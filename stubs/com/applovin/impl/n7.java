// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class n7 {
    public static void c(android.content.Context a, String b){}
}
