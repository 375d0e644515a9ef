/*
 * Keeps a full-screen ad ready on the splash screen: each time the shared interstitial is
 * dismissed, it is loaded again with the shared listener, and every other callback is ignored. The
 * ad and the listener are static fields of the splash activity, so both must be set before any
 * dismissal arrives.
 */
package app.ads;

import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FbInterstitialListener implements InterstitialAdListener {
    @Override public final void onInterstitialDisplayed(Ad ad) {}
    @Override public final void onInterstitialDismissed(Ad ad) { InterstitialAd interstitialAd = SplashLaunchActivity.interstitialAd; interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(SplashLaunchActivity.interstitialAdListener).build()); }
    @Override public final void onError(Ad ad, AdError adError) {}
    @Override public final void onAdLoaded(Ad ad) {}
    @Override public final void onAdClicked(Ad ad) {}
    @Override public final void onLoggingImpression(Ad ad) {}
}
