// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here): called by show() of an ad a test made fill; ads never fill otherwise.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
    public void onAdShowedFullScreenContent() {}
}
