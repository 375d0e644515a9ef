/*
 * Application subclass that, in onCreate, stores itself in a static field, starts the ads SDK and
 * an app-open manager, and opens the private preferences file "my" with one shared editor. The
 * static helpers read that state, so getInstance and getUserBalance only work after onCreate has
 * run. addToRequestQueue builds one Volley queue on first use and reuses it after that.
 */
package com.zentenix.notification.app2023.iphone14;

import app.ads.AdsInitializationListener;
import app.ads.AppOpenManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.File;

import com.google.android.gms.ads.MobileAds;

public class MyOneApplication extends Application {

    public static MyOneApplication instance;
    public RequestQueue requestQueue;

    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor sharedPreferencesEditor;

    /**
     * Reads the stored "user_balance" int, or 0 when it was never written; before onCreate assigns
     * sharedPreferences this throws a NullPointerException.
     */
    public static Integer getUserBalance()
    {
        return MyOneApplication.sharedPreferences.getInt("user_balance", 0);
    }

    public static synchronized MyOneApplication getInstance() {
        return instance;
    }

    public final void addToRequestQueue(Request request) {
        // Only the first call creates and starts the queue; later calls add to that same queue.
        if (this.requestQueue == null) {
            // A disk cache plus the network (HttpURLConnection), then its dispatcher threads start.
            this.requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            this.requestQueue.start();
        }
        this.requestQueue.add(request);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        MobileAds.initialize(this, new AdsInitializationListener());
        AppOpenManager appOpenManager = new AppOpenManager(this);
        // getInstance() returns this here because instance was assigned earlier in this method.
        sharedPreferences = MyOneApplication.getInstance().getSharedPreferences("my", MODE_PRIVATE);
        sharedPreferencesEditor = sharedPreferences.edit();
    }

}
