// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class u3_2 {
    public static Object c(Long a, Long b){return null;}
    public static Object b(Long a){return null;}
}
