package com.zentenix.notification.app2023.iphone14;

import app.animation.DisplayHelper;

import app.ads.AdsInitializationListener;
import app.ads.AppOpenManager;

import app.network.CacheDispatcher;
import app.network.NetworkDispatcher;
import app.network.RequestQueue;

import app.network.toolbox.DiskBasedCache;
import app.network.toolbox.StringRequest;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;

import app.api.ApiCallbackAdapter;

public class MyOneApplication extends Application {

    public static MyOneApplication instance;
    public RequestQueue requestQueue;

    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor sharedPreferencesEditor;

    /**
     * Reads the stored balance, defaulting to 0 when the key was never written. sharedPreferences
     * is assigned only in onCreate, so calling this earlier throws a NullPointerException.
     */
    public static Integer getUserBalance()
    {
        return MyOneApplication.sharedPreferences.getInt("user_balance", 0);
    }

    public static synchronized MyOneApplication getInstance() {
        return instance;
    }

    /**
     * The first call builds the queue and starts its dispatcher threads. Later calls reuse that
     * queue and only enqueue the request.
     */
    public final void addToRequestQueue(StringRequest request) {
        if (this.requestQueue == null) {
            Context context2 = getApplicationContext();
            DisplayHelper network = new DisplayHelper(new ApiCallbackAdapter(3));
            DisplayHelper cacheSupplier = new DisplayHelper(context2.getApplicationContext(), 3);
            DiskBasedCache cache = new DiskBasedCache(cacheSupplier);

            RequestQueue requestQueue2 = new RequestQueue(cache, network);
            // stop any dispatchers that are already running
            if (requestQueue2.mCacheDispatcher != null) {
                requestQueue2.mCacheDispatcher.mQuit = true;
                requestQueue2.mCacheDispatcher.interrupt();
            }

            NetworkDispatcher[] networkDispatcherArr = requestQueue2.mDispatchers;
            int length = networkDispatcherArr.length;
            for (int i = 0; i < length; i++) {
                NetworkDispatcher networkDispatcher = networkDispatcherArr[i];
                if (networkDispatcher != null) {
                    networkDispatcher.mQuit = true;
                    networkDispatcher.interrupt();
                }
            }

            // One cache dispatcher, plus one network dispatcher for each slot of mDispatchers. The
            // array's length sets how many network threads run.
            requestQueue2.mCacheDispatcher = new CacheDispatcher(requestQueue2.mCacheQueue, requestQueue2.mNetworkQueue, requestQueue2.mCache, requestQueue2.mDelivery);
            requestQueue2.mCacheDispatcher.start();
            for (int i2 = 0; i2 < requestQueue2.mDispatchers.length; i2++) {
                NetworkDispatcher networkDispatcher2 = new NetworkDispatcher(requestQueue2.mNetworkQueue, requestQueue2.mNetwork, requestQueue2.mCache, requestQueue2.mDelivery);
                requestQueue2.mDispatchers[i2] = networkDispatcher2;
                networkDispatcher2.start();
            }
            this.requestQueue = requestQueue2;
        }

        RequestQueue requestQueue3 = this.requestQueue;
        request.mRequestQueue = requestQueue3;
        // Locking on mCurrentRequests keeps this add from interleaving with other code that
        // synchronizes on the same set.
        synchronized (requestQueue3.mCurrentRequests) {
            requestQueue3.mCurrentRequests.add(request);
        }
        // Each request gets the next value from the queue-wide counter, so sequence numbers rise
        // in the order requests are added.
        request.mSequence = requestQueue3.mSequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        requestQueue3.notifyRequestQueued();
        // Requests that opt out of caching skip the cache dispatcher and go straight to the
        // network queue.
        if (!request.mShouldCache) {
            requestQueue3.mNetworkQueue.add(request);
        } else {
            requestQueue3.mCacheQueue.add(request);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // This must run before the getInstance() call below. Otherwise that call would return null
        // on the first launch.
        instance = this;

        MobileAds.initialize(this, new AdsInitializationListener());
        AppOpenManager appOpenManager = new AppOpenManager(this);
        sharedPreferences = MyOneApplication.getInstance().getSharedPreferences("my", MODE_PRIVATE);
        sharedPreferencesEditor = sharedPreferences.edit();
    }

}
