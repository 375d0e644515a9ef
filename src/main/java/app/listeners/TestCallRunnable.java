/*
 * Shows a test incoming-call overlay from the home screen, in one of two ways chosen by kind. Kind
 * 0 builds a fresh CallOverlayView on the activity. Any other kind reuses the call view held by
 * the CallNotificationManager instance. Exceptions are caught and logged rather than thrown out of
 * run().
 */
package app.listeners;

import android.util.Log;

import app.call.ui.CallOverlayView;
import app.overlay.CallNotificationManager;

import app.logging.CallLogger;

import com.zentenix.notification.app2023.iphone14.activites.HomeActivity;

public final class TestCallRunnable implements Runnable {
    public final int kind;
    public final HomeActivity activity;

    public TestCallRunnable(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    // Each run creates a new view, and nothing here keeps a reference to it.
                    new CallOverlayView(this.activity).showIncomingCall("🧪 Test Caller (Direct Service)", "+1234567890");
                    Log.d("TestButton", "📞 Showing test call via DirectCallDetectionService bypass");
                    return;
                } catch (Exception e) {
                    Log.e("TestButton", "❌ Error with DirectCallDetectionService test", e);
                    return;
                }
            default:
                try {
                    // A null manager and a null callView each end with an error log instead of a
                    // call: the first goes to the Android log, the second through CallLogger.
                    CallNotificationManager manager = CallNotificationManager.getInstance(this.activity);
                    if (manager != null) {
                        Log.d("TestButton", "📞 Fallback: Testing CallNotificationManager");
                        try {
                            CallLogger.debug("Showing test call");
                            CallOverlayView callOverlayView = manager.callView;
                            if (callOverlayView != null) {
                                callOverlayView.showIncomingCall("Test Caller", "+1234567890");
                                return;
                            } else {
                                CallLogger.error("CallView is null, cannot show test call", null);
                                return;
                            }
                        } catch (Exception e2) {
                            // This inner catch covers only showing the call, so those failures go
                            // to CallLogger, while a failure getting the manager reaches the outer
                            // catch and the Android log.
                            CallLogger.error("Error showing test call", e2);
                            return;
                        }
                    }
                    Log.e("TestButton", "❌ CallNotificationManager is null!");
                    return;
                } catch (Exception e3) {
                    Log.e("TestButton", "❌ Error with CallNotificationManager", e3);
                    return;
                }
        }
    }
}
