/*
 * Runs as a started, unbound service that watches phone call state. onCreate builds a
 * CallOverlayView and registers a CallStateListener on TelephonyManager. The fields it sets are
 * what onDestroy reads later to unregister that listener and the overlay's own listener, hide any
 * shown call and cancel the overlay's pending duration task. onStartCommand only logs and returns
 * a sticky result, so the system recreates the service after it is killed.
 */
package com.zentenix.notification.app2023.iphone14.services;

import app.calls.CallStateListener;
import app.logging.CallLogger;

import app.call.ui.CallOverlayView;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class DirectCallDetectionService extends Service {

    public static final int defaultFlags;

    public TelephonyManager telephonyManager;
    public CallStateListener phoneStateListener;
    public CallOverlayView callMonitor;

    static {
        defaultFlags = 0;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service runs only when started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        Log.d("DirectCallDetection", "🚀 Direct Call Detection Service STARTED");

        // Initialize call monitor
        callMonitor = new CallOverlayView(this);


        // Setup direct phone state listener
        try {
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                phoneStateListener = new CallStateListener(this, 0);

                try {
                    // Without the needed phone-state permission, listen throws SecurityException.
                    // It is logged and the service keeps running without call-state callbacks.
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                    Log.d("DirectCallDetection", "✅ Phone state listener registered successfully");
                } catch (SecurityException e) {
                    Log.e("DirectCallDetection", "❌ Permission denied for phone state listener", e);
                }
            } else {
                Log.e("DirectCallDetection", "❌ TelephonyManager is null");
            }
        } catch (Exception e) {
            // Any other setup failure is only logged. callMonitor was created before this block,
            // so it still exists for onDestroy.
            Log.e("DirectCallDetection", "❌ Error setting up call detection", e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("DirectCallDetection", "🛑 Service destroyed - cleaning up");

        // Unregister phone state listener
        if (telephonyManager != null && phoneStateListener != null) {
            try {
                // LISTEN_NONE stops callbacks for this listener. The null checks above cover an
                // onCreate that failed before setting these fields.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                Log.d("DirectCallDetection", "📱 Phone state listener unregistered");
            } catch (Exception e) {
                Log.e("DirectCallDetection", "❌ Error unregistering phone state listener", e);
            }
        }

        // Cleanup call monitor
        if (callMonitor != null) {
            try {
                // Unregister the monitor's own listener
                if (callMonitor.telephonyManager != null && callMonitor.phoneStateListener != null) {
                    // The overlay keeps its own telephony manager and listener, which the
                    // unregistration above does not cover.
                    callMonitor.telephonyManager.listen(callMonitor.phoneStateListener, PhoneStateListener.LISTEN_NONE);
                    CallLogger.d("Phone state listener unregistered");
                }

                // Hide any visible call
                callMonitor.hideCall();

                // Remove any pending callbacks
                if (callMonitor.handler != null && callMonitor.durationTask != null) {
                    // Removes a pending durationTask so it cannot run against the overlay after
                    // the service is destroyed.
                    callMonitor.handler.removeCallbacks(callMonitor.durationTask);
                }

            } catch (Exception e) {
                // A thrown exception skips the remaining steps in this try and is logged instead
                // of propagating out of onDestroy.
                CallLogger.e("Error during cleanup", e);
            }
            callMonitor = null;
        }
    }

    /**
     * Called when service receives start command or is restarted
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // On a sticky restart the system may pass a null intent, which is not read here. onCreate
        // runs again and registers a fresh listener.
        Log.d("DirectCallDetection", "🔄 Service started/restarted");

        // Return START_STICKY to ensure service restart if killed
        return START_STICKY;

    }
}
