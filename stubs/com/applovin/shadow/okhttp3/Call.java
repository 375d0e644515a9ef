// Stand-in for AppLovin SDK shaded okhttp3 (not served by any registry): only the members the merged library code calls.
package com.applovin.shadow.okhttp3;

public interface Call {}
