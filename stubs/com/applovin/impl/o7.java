// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class o7 {
    public static Object e1(o7 a, h5_2 b){return null;}
}
