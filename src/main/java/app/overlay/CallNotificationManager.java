package app.overlay;

import android.content.Context;

import app.call.ui.CallOverlayView;

/**
 * Holds one call overlay for the whole app (the test-call fallback shows through it).
 */
public final class CallNotificationManager {
    public static CallNotificationManager instance;
    public final CallOverlayView callView;

    public CallNotificationManager(Context context) {
        this.callView = new CallOverlayView(context.getApplicationContext());
    }

    public static synchronized CallNotificationManager getInstance(Context context) {
        if (instance == null) instance = new CallNotificationManager(context);
        return instance;
    }
}
