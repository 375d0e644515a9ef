// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class y2_2 {
    public static Object w(y2_2 a, h5_2 b){return null;}
    public static Object t(h5_2 a){return null;}
    public static Object u(h5_2 a){return null;}
    public static Object v(h5_2 a){return null;}
    public static Object x(h5_2 a){return null;}
    public static Object y(h5_2 a){return null;}
}
