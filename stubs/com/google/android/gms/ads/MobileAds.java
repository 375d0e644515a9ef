// Stand-in for Google Mobile Ads' MobileAds (not served here): initialise completes; ads never fill unless a test sets fillNextLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Only a test sets it: the next InterstitialAd.load / AppOpenAd.load then fills once. */
    public static boolean fillNextLoad;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    /** Stand-in plumbing: posts the load result to the main looper, as the SDK does; a failure (no fill) unless a test asked. */
    public static <T> void deliver(AdLoadCallback<T> callback, T ad) {
        boolean fill = fillNextLoad;
        fillNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) callback.onAdLoaded(ad);
            else callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        });
    }

    /** Stand-in plumbing: show(Activity) of a filled ad; the ad is shown, then dismissed, on the main looper. */
    public static void show(FullScreenContentCallback callback) {
        if (callback == null) return;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(callback::onAdShowedFullScreenContent);
        handler.post(callback::onAdDismissedFullScreenContent);
    }
}
