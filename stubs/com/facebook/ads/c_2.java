// Stand-in for an obfuscated Facebook Audience Network back callback (not served here): does nothing; ads never fill.
package com.facebook.ads;

public class c_2 implements android.window.OnBackInvokedCallback {
    @Override public void onBackInvoked() {}
}
