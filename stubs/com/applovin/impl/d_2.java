// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class d_2 {
    public interface b_2 { void a(android.app.Activity a); }
}
