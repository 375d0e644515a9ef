// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class f0_2 {
    public static void b(f0_2 a, android.hardware.SensorEventListener b){}
}
