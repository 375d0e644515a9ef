// Stand-in for AppLovin SDK shaded okhttp3 (not served by any registry): only the members the merged library code calls.
package com.applovin.shadow.okhttp3.internal;

public class Util {
    public static com.applovin.shadow.okhttp3.EventListener a(com.applovin.shadow.okhttp3.EventListener l, com.applovin.shadow.okhttp3.Call c){return null;}
}
