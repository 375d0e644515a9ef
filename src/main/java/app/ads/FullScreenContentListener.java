/*
 * Reacts to full-screen ad events, with contentKind choosing the screen involved. Kind 0 expects
 * an AppOpenManager as target. Every other kind expects an InterstitialLoadCallback whose own
 * target is the screen: a SplashLaunchActivity for 1, a PermissionsActivity for 2, a StartActivity
 * for 3 and a SettingsFragment for the rest. Only dismissal moves the user on; the show and
 * failure hooks touch the AppOpenManager flag for kind 0 and otherwise defer to the base class.
 */
package app.ads;

import android.content.Intent;

import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;
import com.zentenix.notification.app2023.iphone14.activites.AppsFilterListActivity;
import com.zentenix.notification.app2023.iphone14.activites.AppsListActivity;
import com.zentenix.notification.app2023.iphone14.activites.EdgeLightingSettingsActivity;
import com.zentenix.notification.app2023.iphone14.activites.FaceIDSettingsActivity;
import com.zentenix.notification.app2023.iphone14.activites.HomeActivity;
import com.zentenix.notification.app2023.iphone14.activites.PermissionsActivity;
import com.zentenix.notification.app2023.iphone14.activites.StartActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.settings.SettingsFragment;

public final class FullScreenContentListener extends FullScreenContentCallback {
    public final int contentKind;
    /**
     * Cast to the type its kind expects; a mismatch throws ClassCastException when an event
     * arrives.
     */
    public final Object target;

    public FullScreenContentListener(Object target, int contentKind){
        super();
        this.contentKind = contentKind;
        this.target = target;
    }

    private final void ignoreShowFailure(AdError adError) {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (contentKind) {
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) target;
                // Setting the ad to null first makes loadAd see no ad, so it starts a new load
                // regardless of the old ad's age.
                appOpenManager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                break;
            case 1:
                super.onAdDismissedFullScreenContent();
                SplashLaunchActivity activity = (SplashLaunchActivity) ((InterstitialLoadCallback) target).target;

                // When no pending intent was set, nothing is started and the splash screen stays.
                if (activity.pendingIntent != null) {
                    activity.startActivity(activity.pendingIntent);
                }
                break;
            case 2:
                PermissionsActivity permissionsActivity = (PermissionsActivity) ((InterstitialLoadCallback) target).target;
                int permissionsMarker = PermissionsActivity.initMarker;
                // Opens the home screen with the enter and exit animations, then finishes this
                // screen so back does not return to it.
                permissionsActivity.startActivity(new Intent(permissionsActivity.context, HomeActivity.class));
                permissionsActivity.overridePendingTransition(com.zentenix.notification.app2023.iphone14.R.anim.activity_enter, com.zentenix.notification.app2023.iphone14.R.anim.activity_exit);
                permissionsActivity.finish();
                break;
            case 3:
                StartActivity startScreen = (StartActivity) ((InterstitialLoadCallback) target).target;
                int startMarker = StartActivity.initMarker;
                // Same hand-off as kind 2, but from the start screen.
                startScreen.startActivity(new Intent(startScreen.context, HomeActivity.class));
                startScreen.overridePendingTransition(com.zentenix.notification.app2023.iphone14.R.anim.activity_enter, com.zentenix.notification.app2023.iphone14.R.anim.activity_exit);
                startScreen.finish();
                break;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) ((InterstitialLoadCallback) target).target;
                // pendingTarget 1 to 4 picks the screen to open. Any other value opens nothing,
                // but the interstitial is still cleared below.
                switch (settingsFragment.pendingTarget) {
                    case 1:
                        settingsFragment.startActivity(new Intent(settingsFragment.hostActivity, AppsFilterListActivity.class));
                        break;
                    case 2:
                        settingsFragment.startActivity(new Intent(settingsFragment.hostActivity, AppsListActivity.class));
                        break;
                    case 3:
                        settingsFragment.startActivity(new Intent(settingsFragment.hostActivity, FaceIDSettingsActivity.class));
                        break;
                    case 4:
                        settingsFragment.startActivity(new Intent(settingsFragment.hostActivity, EdgeLightingSettingsActivity.class));
                        break;
                }
                // Drops the fragment's reference to the interstitial that was just shown.
                settingsFragment.mInterstitialAd = null;
                super.onAdDismissedFullScreenContent();
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (contentKind)
        {
            // Kind 0 ignores the failure: the ad stays set and isShowingAd keeps its value.
            case 0:
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (contentKind)
        {
            case 0:
                // Set as soon as the ad appears, so a further onStart in AppOpenManager does not
                // show a second one.
                AppOpenManager.isShowingAd = true;
                break;
            default:
                super.onAdShowedFullScreenContent();
        }
    }

}
