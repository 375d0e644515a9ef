/*
 * Tries to show an app-open ad whenever the app process comes to the foreground, and keeps one
 * loaded in reserve. Activity callbacks track the activity on screen, which onStart passes to
 * show. loadAd requests an ad through AppOpenLoadCallback, which stores the ad and its load time
 * back here. FullScreenContentListener kind 0 sets the static isShowingAd flag when an ad appears,
 * and clears both the flag and the ad on dismissal.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zentenix.notification.app2023.iphone14.MyOneApplication;
import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final MyOneApplication application;
    public Activity currentActivity;
    public AppOpenLoadCallback loadCallback;
    @Nullable
    public AppOpenAd appOpenAd = null;
    public long loadTimeMillis = 0L;
    /**
     * Starts true, so the first onStart cannot show an ad and only loads one; the dismiss callback
     * in FullScreenContentListener clears the flag.
     */
    public static boolean isShowingAd = true;

    public AppOpenManager(MyOneApplication myOneApplication) {
        this.application = myOneApplication;
        myOneApplication.registerActivityLifecycleCallbacks(this);
        // Observes the process lifecycle rather than an activity's, so onStart fires when the app
        // as a whole comes to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Drops the reference whichever activity is destroyed; the next start or resume sets it
        // again.
        this.currentActivity = null;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    // Loads a new ad unless the loaded one is younger than four hours.
    public final void loadAd() {
        if (this.appOpenAd == null || (new Date()).getTime() - this.loadTimeMillis >= 14400000) {
            AppOpenLoadCallback callback = new AppOpenLoadCallback(this);
            this.loadCallback = callback;
            AdRequest request = new AdRequest.Builder().build();
            // Requests an ad only when the user balance is zero. Otherwise the callback is created
            // and stored, but no load runs.
            if (MyOneApplication.getUserBalance().intValue() == 0) {
                ProgressDialog progressDialog = SplashLaunchActivity.progressDialog;
                AppOpenAd.load(this.application, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, callback);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Uses the same four-hour window as loadAd: a loaded ad older than that is not shown, and
        // the else branch replaces it.
        if (!isShowingAd && this.appOpenAd != null && (new Date()).getTime() - this.loadTimeMillis < 14400000) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback contentCallback = new FullScreenContentListener(this, 0);
            this.appOpenAd.setFullScreenContentCallback(contentCallback);
            this.appOpenAd.show(this.currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            this.loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }
}
