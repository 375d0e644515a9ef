// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class e2_2 {
    public static void a(e2_2 a, d2_2 b, java.util.List c){}
    public static void b(e2_2 a, String b, d2_2 c, org.json.JSONObject d){}
}
