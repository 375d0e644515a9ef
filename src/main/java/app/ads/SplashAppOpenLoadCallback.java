/*
 * Loads an app-open ad for the splash activity and shows it over that activity as soon as it
 * arrives; a failed load is only logged, with no retry and nothing shown instead.
 */
package app.ads;

import android.util.Log;

import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashLaunchActivity activity;
    public SplashAppOpenLoadCallback(SplashLaunchActivity activity) { this.activity = activity; }
    @Override public final void onAdLoaded(AppOpenAd appOpenAd) { appOpenAd.show(activity); }
    @Override public final void onAdFailedToLoad(LoadAdError loadAdError) { Log.e("AdmobBeta", "Error- " + loadAdError.toString()); }
}
