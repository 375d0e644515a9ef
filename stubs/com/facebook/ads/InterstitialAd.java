// Stand-in for Facebook Audience Network's InterstitialAd (not served here): loadAd reports NO_FILL to its listener on the main looper; ads never fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {}

    public InterstitialLoadAdConfig buildLoadAdConfig() { return new InterstitialLoadAdConfig(); }

    public void loadAd(InterstitialLoadAdConfig config) {
        InterstitialAdListener listener = config.listener;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, AdError.NO_FILL));
    }

    /** Builder and built config in one. */
    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) { this.listener = listener; return this; }
        public InterstitialLoadAdConfig build() { return this; }
    }
}
