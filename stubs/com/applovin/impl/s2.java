// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class s2 {
    public void notifyDataSetChanged(){}
    public interface a_2 { void a(com.applovin.impl.j2_2 a, com.applovin.impl.r2_2 b); }
}
