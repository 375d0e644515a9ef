package com.zentenix.notification.app2023.iphone14.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.ads.AdActionDispatcher;
import app.ads.InterstitialLoadCallback;
import app.dialog.DialogBuilder;
import app.listeners.MultiActionClickListener;
import app.listeners.UiEventHandler;
import app.logging.CallLogger;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zentenix.notification.app2023.iphone14.R;

/**
 * Asks for notification access: the button opens a dialog whose confirm action (UiEventHandler)
 * opens the system's notification-listener settings for this app. Once access is granted the
 * screen moves on to HomeActivity, through the interstitial when one loaded.
 */
public class PermissionsActivity extends AppCompatActivity {

    public static int initMarker;
    public Context context;
    public Context activity;
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permissions);
        this.context = this;
        this.activity = this;
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new AdActionDispatcher(5));
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 1));
        findViewById(R.id.permissionButton).setOnClickListener(new MultiActionClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from the settings screen with access granted.
        if (CallLogger.hasPermission(this)) {
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                // Shown once; after it closes, its callback opens HomeActivity.
                this.interstitialAd = null;
                ad.show(this);
            } else {
                startActivity(new Intent(this.context, HomeActivity.class));
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                finish();
            }
        }
    }

    public final void onPermissionButtonClick(View view) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.title = "Notification access";
        builder.message = "Find this app in the list and allow notification access.";
        builder.iconRes = R.drawable.ic_default_notification;
        builder.cancelText = "Not now";
        builder.confirmText = "Open settings";
        builder.confirmAction = new UiEventHandler(this, true);
        builder.createDialog().show();
    }
}
