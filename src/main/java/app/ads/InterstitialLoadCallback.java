/*
 * Receives interstitial load results for four screens, with the action code choosing which owner
 * holds the ad. On failure the owner's field is set to null, so later show calls find no ad; on
 * success the ad is stored there and given a full-screen content listener whose code is the action
 * plus one. The splash screen keeps its ad in a static field, and the other screens keep theirs in
 * instance fields of the target.
 */
package app.ads;

import android.util.Log;

import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;
import com.zentenix.notification.app2023.iphone14.activites.PermissionsActivity;
import com.zentenix.notification.app2023.iphone14.activites.StartActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.settings.SettingsFragment;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * target is not read for action 0, because the splash ad lives in a static field; for 1, 2 and
     * above it must be a PermissionsActivity, a StartActivity or a SettingsFragment in turn.
     */
    public final Object target; public final int action;
    public InterstitialLoadCallback(Object target, int action) {
        this.action = action;
        this.target = target;
    }
    @Override public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (action) {
            case 0 -> { // SplashLaunchActivity
                Log.d("ContentValues", loadAdError.toString());
                // Clearing the static field means a failed load leaves no stale ad from an earlier
                // load to be shown.
                SplashLaunchActivity.adMobInterstitialAd = null;
            }
            case 1 -> { // PermissionsActivity
                ((PermissionsActivity) target).interstitialAd = null;
            }
            case 2 -> { // StartActivity
                ((StartActivity) target).interstitialAd = null;
            }
            default -> { // SettingsFragment
                Log.d("TAG", loadAdError.toString());
                ((SettingsFragment) target).mInterstitialAd = null;
            }
        }
    }
    @Override public final void onAdLoaded(InterstitialAd loadedAd) {
        switch (action) {
            case 0 -> { // SplashLaunchActivity
                SplashLaunchActivity.adMobInterstitialAd = loadedAd;
                Log.i("ContentValues", "onAdLoaded");
                // The content listener receives this callback and code 1; the other branches
                // follow the same pattern, so for example action 2 (StartActivity) passes code 3.
                FullScreenContentCallback callback = new FullScreenContentListener(this, 1);
                SplashLaunchActivity.adMobInterstitialAd.setFullScreenContentCallback(callback);
            }
            case 1 -> { // PermissionsActivity
                PermissionsActivity activity = (PermissionsActivity) target;
                InterstitialAd ad = loadedAd;
                activity.interstitialAd = ad;
                FullScreenContentCallback callback = new FullScreenContentListener(this, 2);
                activity.interstitialAd.setFullScreenContentCallback(callback);
            }
            case 2 -> { // StartActivity
                StartActivity activity = (StartActivity) target;
                InterstitialAd ad = loadedAd;
                activity.interstitialAd = ad;
                FullScreenContentCallback callback = new FullScreenContentListener(this, 3);
                activity.interstitialAd.setFullScreenContentCallback(callback);
            }
            default -> { // SettingsFragment
                InterstitialAd ad = loadedAd;
                SettingsFragment fragment = (SettingsFragment) target;
                fragment.mInterstitialAd = ad;
                Log.i("TAG", "onAdLoaded");
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentListener(this, 4);
                fragment.mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            }
        }
    }
}
