/*
 * Callback run once the Google Mobile Ads SDK finishes initializing; it reads the application's
 * static shared preferences into a local and ignores the status.
 */
package app.ads;

import android.content.SharedPreferences;

import com.zentenix.notification.app2023.iphone14.MyOneApplication;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initialization) {
        SharedPreferences sharedPref = MyOneApplication.sharedPreferences;
    }
}
