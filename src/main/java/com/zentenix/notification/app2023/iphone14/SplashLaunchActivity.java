/*
 * Launch screen that checks for a connected network, then either prepares the start screen while
 * requesting ads or shows an offline dialog that cannot be cancelled. On the connected path it
 * resets the stored balance to 0, so the balance checks here and in loadBannerAd go on to request
 * app-open and banner ads. The ad objects, the pending intent and the progress dialog are static
 * fields, so showInterstitialAd and the ad listeners share them across activity instances. Other
 * screens call showInterstitialAd to show the loaded interstitial before starting their intent,
 * and loadBannerAd to add a banner to a container.
 */
package com.zentenix.notification.app2023.iphone14;

import app.ads.AdActionDispatcher;
import app.ads.ActivityClickListener;
import app.ads.AdInitListener;
import app.ads.AnimatedClickListener;
import app.ads.DialogButtonListener;
import app.ads.InterstitialLoadCallback;
import app.ads.SplashAppOpenLoadCallback;
import app.ads.FbInterstitialListener;
import app.ads.BackgroundTask;
import app.ads.MotionInterpolator;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashLaunchActivity extends AppCompatActivity {

    public RelativeLayout startButton, loadingLayout, contentLayout;
    public static Intent pendingIntent = null; // shared: the settings Help row sets it on its own instance, the ad dismissal reads it on the splash that loaded the ad
    /**
     * When this is null, showInterstitialAd skips the ad and starts the intent straight away.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitialAd;
    /**
     * Every showInterstitialAd call replaces this with a new dialog, which that method configures
     * but does not show.
     */
    public static ProgressDialog progressDialog;
    public ImageView closeButton;
    public static InterstitialAd interstitialAd;
    public static FbInterstitialListener interstitialAdListener;
    public String versionName;
    public SplashAppOpenLoadCallback appOpenAdCallback;
    public static int pendingCount;
    public Animation pulseAnimation;

    public AVLoadingIndicatorView loadingIndicator;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        // Content draws behind the system bars, and the content view gets an insets listener below
        // to react to the bar insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(2131558437);

        View findViewById = findViewById(android.R.id.content);
        if (findViewById != null) {
            AdActionDispatcher insetsListener = new AdActionDispatcher(0);
            ViewCompat.setOnApplyWindowInsetsListener(findViewById, insetsListener);
        }

        MobileAds.initialize(this, new AdInitListener(0));

        AdView adView = findViewById(2131361869);
        adView.loadAd(new AdRequest.Builder().build());

        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window needs before
        // setStatusBarColor takes effect.
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(getResources().getColor(2131099742));
        loadAds();
    }


    /**
     * Called from onCreate; the network check picks between the ad-loading start screen and the
     * offline dialog.
     */
    public final void loadAds() {

        boolean isConnected = false;
        ConnectivityManager connectivityManager =
                (
                        ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            if (netInfo != null) {
                // Stops at the first CONNECTED entry; a null service or no entries leave
                // isConnected false, which leads to the offline dialog.
                for (int i = 0; i < netInfo.length; i++) {
                    Log.w("INTERNET:", String.valueOf(i));

                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        Log.w("INTERNET:", "connected!");
                        isConnected = true;
                        break;
                    }
                }
            }
        }



        if (isConnected) {
            try {
                // If the lookup fails, versionName stays null and the rest of the setup still
                // runs.
                versionName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // commit writes synchronously, so the balance == 0 checks below and in loadBannerAd
            // see 0 on every connected launch.
            MyOneApplication.sharedPreferencesEditor.putInt("user_balance", 0).commit();

            new BackgroundTask(this, 0).execute(new Void[0]);

            loadingLayout = (RelativeLayout) findViewById(2131362493);
            contentLayout = (RelativeLayout) findViewById(2131362494);

            // The loading layout shows while setup runs and is swapped for the content layout at
            // the end of this branch.
            loadingLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

            startButton = (RelativeLayout) findViewById(2131362576);
            startButton.setOnClickListener(new ActivityClickListener(this, 0));

            closeButton = (ImageView) findViewById(2131362446);
            ImageView imageView = this.closeButton;
            // The close button starts hidden but already has its click listener.
            imageView.setVisibility(View.GONE);
            imageView.setOnClickListener(new ActivityClickListener(this, 1));
            pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
            pulseAnimation.setInterpolator(new MotionInterpolator(0));
            startButton.startAnimation(pulseAnimation);

            loadingIndicator = findViewById(2131361936);
            loadingIndicator.setIndicator("LineScalePulseOutRapidIndicator");
            loadingIndicator.setIndicatorColor(getResources().getColor(2131099708, this.getTheme()));
            // show the loading indicator after a short delay
            AVLoadingIndicatorView avi = loadingIndicator;
            // Inlined show(): clear the start time, cancel any pending hide, and post the show 500
            // ms later, at most once.
            avi.mStartTime = -1;
            avi.mDismissed = false;
            avi.removeCallbacks(avi.mDelayedHide);
            if (!avi.mPostedShow) {
                avi.postDelayed(avi.mDelayedShow, 500);
                avi.mPostedShow = true;
            }


            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 0));


            if (MyOneApplication.getUserBalance() == 0) {
                String adMobAppOpenAdId = "YOUR_APP_OPEN_AD_UNIT_ID";
                if (!TextUtils.isEmpty(adMobAppOpenAdId)) {
                    try {
                        appOpenAdCallback = new SplashAppOpenLoadCallback(this);
                        AppOpenAd.load(this, adMobAppOpenAdId, new AdRequest.Builder().build(), appOpenAdCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            MobileAds.initialize(this, new AdInitListener(1));
            AudienceNetworkAds.initialize(getApplicationContext());


            interstitialAd = new InterstitialAd(getApplicationContext(), "");
            interstitialAdListener = new FbInterstitialListener();
            InterstitialAd interstitialAd2 = interstitialAd;

            interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            // hide the loading indicator once it has been shown long enough
            loadingIndicator.mDismissed = true;
            // Cancels the show posted above so it cannot fire after this hide.
            loadingIndicator.removeCallbacks(loadingIndicator.mDelayedShow);
            long currentTime = System.currentTimeMillis();
            long elapsed = currentTime - loadingIndicator.mStartTime;
            // An mStartTime of -1 means the indicator was never shown, so it is hidden at once.
            // Otherwise it stays up for at least 500 ms; for example, if it was shown 200 ms ago,
            // the hide is posted 300 ms later.
            if (elapsed >= 500 || loadingIndicator.mStartTime == -1) {
                loadingIndicator.setVisibility(View.GONE);
            } else if (!loadingIndicator.mPostedHide) {
                loadingIndicator.postDelayed(loadingIndicator.mDelayedHide, 500 - elapsed);
                loadingIndicator.mPostedHide = true;
            }

            // The layouts swap right away; the ad loads requested above finish asynchronously
            // through their callbacks.
            loadingLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            // Offline path: back presses and outside taps cannot dismiss the dialog, so one of its
            // two buttons must be used.
            final Dialog dialog = new Dialog(SplashLaunchActivity.this);
            dialog.setContentView(2131558561);
            dialog.setCancelable(false);

            ImageView yes = (ImageView) dialog.findViewById(2131362468);
            ImageView no = (ImageView) dialog.findViewById(2131362119);
            ImageView imageView = (ImageView) dialog.findViewById(2131362195);
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(2131362382);

            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.no_internet_anim);
            imageView.startAnimation(animation);
            // The icon plays its animation once when the dialog opens, and the layout's click
            // listener gets that same icon and animation.
            linearLayout.setOnClickListener(new AnimatedClickListener(imageView, animation));

            yes.setOnClickListener(new DialogButtonListener(this, dialog, 0));
            no.setOnClickListener(new DialogButtonListener(this, dialog, 1));
            dialog.show();
        }
    }

    /**
     * The intent is stored in the static pendingIntent before the ad is shown, so dismissal
     * handling can start it. When no ad is loaded, a toast appears and the intent starts
     * immediately.
     */
    public final void showInterstitialAd(Activity activity, Context context, Intent intent) {
        ProgressDialog progressDialog2 = new ProgressDialog(context);
        progressDialog = progressDialog2;
        progressDialog2.setMessage("Ads Load");
        progressDialog.setCancelable(false);
        pendingIntent = intent;

        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = adMobInterstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            Toast.makeText(context, "ad not loaded", Toast.LENGTH_SHORT).show();
            activity.startActivity(intent);
        }
    }

    /**
     * Adds and loads a banner only while the stored balance is 0; any exception, such as one from
     * a null container, is printed and swallowed so the caller keeps running.
     */
    public static void loadBannerAd(AppCompatActivity appCompatActivity, RelativeLayout relativeLayout) {
        try {
            if (MyOneApplication.getUserBalance() == 0) {
                AdView adView = new AdView(appCompatActivity);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                relativeLayout.addView(adView);
                adView.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
