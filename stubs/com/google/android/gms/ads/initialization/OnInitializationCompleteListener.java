// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served here): MobileAds.initialize completes it; ads never fill.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
