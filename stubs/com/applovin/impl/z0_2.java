// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class z0_2 {
    public static void b(z0_2 a, v0_2 b, android.app.Activity c){}
}
