package app.logging;

import android.content.Context;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

/**
 * Logging, dp conversion and the few settings checks the call, edge-lighting and Face ID parts share.
 */
public final class CallLogger {

    private static final String TAG = "CallLogger";

    public static void d(String msg) { Log.d(TAG, msg); }

    public static void debug(String msg) { Log.d(TAG, msg); }

    public static void logDebug(String msg) { Log.d(TAG, msg); }

    public static void e(String msg, Throwable t) { Log.e(TAG, msg, t); }

    public static void error(String msg, Throwable t) { Log.e(TAG, msg, t); }

    public static void logError(String msg, Throwable t) { Log.e(TAG, msg, t); }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    // The edge-lighting master switch, written by EdgeLightingToggleListener.
    public static boolean isEdgeLightingEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("edge_lighting_enabled", false);
    }

    // The feature's master switch (CONTROL_GESTURE), the one setEnabled writes.
    public static boolean isEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("CONTROL_GESTURE", true);
    }

    // Gesture control (CONTROL_GESTURE), read by the settings screen and the island.
    public static void setEnabled(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("CONTROL_GESTURE", enabled).apply();
    }

    // Notification access granted to this app.
    public static boolean hasPermission(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    // A phone call is in progress (ringing or off-hook, or the audio is in call mode).
    public static boolean isCallActive(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null && (am.getMode() == AudioManager.MODE_IN_CALL || am.getMode() == AudioManager.MODE_IN_COMMUNICATION)) return true;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null && tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
        } catch (SecurityException e) {
            return false;
        }
    }
}
