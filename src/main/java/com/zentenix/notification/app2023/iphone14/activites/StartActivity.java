package com.zentenix.notification.app2023.iphone14.activites;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.ads.AdActionDispatcher;
import app.ads.InterstitialLoadCallback;
import app.listeners.ActionDispatcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zentenix.notification.app2023.iphone14.R;

/**
 * Opened by the splash's start button. It loads an interstitial, and a second later
 * ActionDispatcher(this, 1) routes to HomeActivity (through the ad when one loaded) or, while
 * notification access is missing, to PermissionsActivity.
 */
public class StartActivity extends AppCompatActivity {

    public static int initMarker;
    public Context context;
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        this.context = this;
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, new AdActionDispatcher(6));
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 2));
        content.postDelayed(new ActionDispatcher(this, 1), 1000);
    }
}
