// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void b(EventServiceImpl a, String b, java.util.Map c, java.util.Map d){}
}
