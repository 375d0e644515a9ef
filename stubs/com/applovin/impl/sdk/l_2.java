// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.sdk;

public class l_2 {
    public interface d_2 { String a(android.content.ContentResolver r, String key); }
}
