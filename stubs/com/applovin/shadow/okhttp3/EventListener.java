// Stand-in for AppLovin SDK shaded okhttp3 (not served by any registry): only the members the merged library code calls.
package com.applovin.shadow.okhttp3;

public class EventListener {
    public interface Factory { com.applovin.shadow.okhttp3.EventListener create(com.applovin.shadow.okhttp3.Call call); }
}
