// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object a(adevents.AdEventSource a, com.applovin.impl.h5_2 b){return null;}
    public static Object x(b_2 a, android.view.MotionEvent b, com.applovin.impl.h5_2 c){return null;}
    public static Object D(com.applovin.impl.h5_2 a){return null;}
    public static Object J(com.applovin.impl.h5_2 a){return null;}
    public static Object N(com.applovin.impl.h5_2 a){return null;}
    public static Object t(com.applovin.impl.h5_2 a){return null;}
    public static Object u(com.applovin.impl.h5_2 a){return null;}
    public static Object z(com.applovin.impl.h5_2 a){return null;}
}
