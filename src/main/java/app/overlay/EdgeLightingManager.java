/*
 * Lights the screen edges when a notification arrives during an active call. A single, lazily
 * created manager owns one EdgeLightingOverlay. Its constructor fills the overlay's window,
 * handler, layout parameters and inflated edge and corner views from the application context.
 * onNotificationPosted runs each notification through a chain of filters: call active, overlay not
 * already showing, the messages-only preference, call notifications and system packages. Only a
 * notification that clears them all starts the lighting. The two static classifiers judge a
 * notification by its package name and category, and the message check also uses its title and
 * text.
 */
package app.overlay;

import app.compat.TelecomHelper;

import app.logging.CallLogger;

import app.call.ui.EdgeLightingOverlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.zentenix.notification.app2023.iphone14.R;

/**
 * Edge Lighting Manager
 * Shows colored lighting around the screen edges for incoming notifications
 */
public final class EdgeLightingManager {

    /**
     * Created once by getInstance under the class lock, so every later caller shares the same
     * overlay and its isShowing state.
     */
    public static EdgeLightingManager instance;
    public final Context context;
    public final EdgeLightingOverlay overlay;

    // Common messaging app package names
    public static final String[] MESSAGING_PACKAGES = {
            "com.whatsapp",
            "com.whatsapp.w4b",
            "com.facebook.orca",
            "com.instagram.android",
            "com.snapchat.android",
            "org.telegram.messenger",
            "org.telegram.plus",
            "com.viber.voip",
            "com.kakao.talk",
            "jp.naver.line.android",
            "com.tencent.mm",
            "com.google.android.apps.messaging",
            "com.samsung.android.messaging",
            "com.android.mms",
            "com.google.android.gm",
            "com.microsoft.office.outlook",
            "com.yahoo.mobile.client.android.mail",
            "com.discord",
            "com.skype.raider",
            "com.microsoft.teams",
            "us.zoom.videomeetings",
            "com.slack",
            "com.twitter.android",
            "com.facebook.katana",
            "com.linkedin.android",
            "com.reddit.frontpage",
            "com.pinterest",
            "com.tumblr",
            "com.imo.android.imoim"
    };

    // Colors for edge lighting
    public static final int[] EDGE_COLORS = {
            0xFF007AFF, // Blue
            0xFF30D158, // Green
            0xFFFF453A, // Red
            0xFFFF9F0A, // Orange
            0xFFFFD60A, // Yellow
            0xFFBF5AF2, // Purple
            0xFFFF2D92, // Pink
            0xFF64D2FF, // Light Blue
            0xFF30E060, // Light Green
            0xFFFF6B35  // Red Orange
    };

    public EdgeLightingManager(Context context) {
        // Keeping the application context stops the long-lived singleton from holding on to
        // whatever Activity or Service first asked for it.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        EdgeLightingOverlay overlay = new EdgeLightingOverlay();
        // Starting hidden matters because onNotificationPosted drops every notification while
        // isShowing is true.
        overlay.isShowing = false;
        overlay.context = applicationContext;
        overlay.windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
        // The no-argument Handler binds to the calling thread's Looper, so the first getInstance
        // call must come from a thread that has one, normally the main thread.
        overlay.handler = new Handler();
        int sdk = Build.VERSION.SDK_INT;
        // From API 26 apps may only add overlays of type TYPE_APPLICATION_OVERLAY; older releases
        // use TYPE_SYSTEM_ALERT.
        int windowType = sdk >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // Not focusable and not touchable, so key and touch input pass through to the apps
        // underneath. Layout-in-screen and no-limits let the match-parent window cover the whole
        // display, including the area behind the status bar.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_FULLSCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT);
        overlay.edgeParams = params;
        // Anchors the full-size window at the top-left corner with no offset, so the edge views
        // line up with the physical screen edges.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = 0;
        if (sdk >= Build.VERSION_CODES.P) {
            TelecomHelper.applyCutoutMode(params);
        }
        // Inflating with a null root means layout attributes on the XML root are not applied; the
        // window parameters above set the size instead.
        overlay.edgeView = LayoutInflater.from(applicationContext).inflate(R.layout.edge_lighting_overlay, null);
        // Each of the eight lookups returns null if the layout lacks that id, and the overlay
        // would then hold a null segment.
        overlay.topSegment = overlay.edgeView.findViewById(R.id.edge_top);
        overlay.bottomSegment = overlay.edgeView.findViewById(R.id.edge_bottom);
        overlay.leftSegment = overlay.edgeView.findViewById(R.id.edge_left);
        overlay.rightSegment = overlay.edgeView.findViewById(R.id.edge_right);
        overlay.topLeftCorner = overlay.edgeView.findViewById(R.id.corner_top_left);
        overlay.topRightCorner = overlay.edgeView.findViewById(R.id.corner_top_right);
        overlay.bottomLeftCorner = overlay.edgeView.findViewById(R.id.corner_bottom_left);
        overlay.bottomRightCorner = overlay.edgeView.findViewById(R.id.corner_bottom_right);
        this.overlay = overlay;
    }

    /**
     * Only the first call's context is used; later calls ignore their argument and return the
     * existing manager.
     */
    public static synchronized EdgeLightingManager getInstance(Context context) {
        if (instance == null) {
            instance = new EdgeLightingManager(context);
        }
        return instance;
    }

    /**
     * Handle notification posted for edge lighting
     */
    public final void onNotificationPosted(StatusBarNotification sbn) {
        // Read outside the try, so an exception from CallLogger.isCallActive reaches the caller
        // instead of being logged below.
        boolean callActive = CallLogger.isCallActive(context);
        try {
            // Only show edge lighting during calls
            if (!callActive) {
                return;
            }

            // Get notification details
            String packageName = sbn.getPackageName();

            // Don't retrigger while already visible
            if (overlay.isShowing) {
                return;
            }

            // Computed before the preference is read but only consulted when messagesOnly is true.
            boolean isMessage = isMessageNotification(sbn);

            // Check preferences
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Defaults to true, so until the user changes the setting only notifications classed
            // as messages can light the edges.
            boolean messagesOnly = prefs.getBoolean(
                    "edge_lighting_messages_only",
                    true);

            // Example: a news app with no category, title "Breaking" and text "Update" is not a
            // message, so with the default setting it returns here.
            if (messagesOnly && !isMessage) {
                return;
            }

            // Don't show for call notifications
            if (isCallNotification(sbn)) {
                return;
            }

            // Don't show for system notifications
            if (packageName.equals("android") ||
                    packageName.equals("com.android.systemui") ||
                    packageName.equals("com.android.system") ||
                    packageName.startsWith("com.android.server") ||
                    packageName.equals("system")) {
                return;
            }

            // Show edge lighting
            Log.d("EdgeLighting", "Showing edge lighting for: " + packageName);
            overlay.startEdgeLighting();

        } catch (Exception e) {
            // Any exception inside the try, such as a null package name, is logged and swallowed
            // so the notification listener keeps running.
            Log.e("EdgeLighting", "Error handling notification for edge lighting", e);
        }
    }

    /**
     * Matches on substrings, not exact names. A category of "call" matches, and so do packages
     * like com.android.dialer or any package whose name merely contains "phone".
     */
    public static boolean isCallNotification(StatusBarNotification sbn) {
        String category = sbn.getNotification().category;
        if (category != null && category.toLowerCase().contains("call")) {
            return true;
        }

        String packageName = sbn.getPackageName();
        return packageName.contains("dialer") ||
                packageName.contains("phone") ||
                packageName.contains("telecom") ||
                packageName.contains("incallui");
    }

    /**
     * Checks three signals in order and returns on the first hit: an exact package match in
     * MESSAGING_PACKAGES, then the category, then the title and text.
     */
    public static boolean isMessageNotification(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();

        for (String pkg : MESSAGING_PACKAGES) {
            if (packageName.equals(pkg)) {
                return true;
            }
        }

        // Compared in lower case, this catches the platform category values msg, social and email,
        // plus any custom category containing "message".
        if (sbn.getNotification().category != null) {
            String category = sbn.getNotification().category.toLowerCase();
            if (category.contains("message") ||
                    category.contains("msg") ||
                    category.contains("social") ||
                    category.contains("email")) {
                return true;
            }
        }

        if (sbn.getNotification().extras != null) {
            String title = String.valueOf(sbn.getNotification().extras.getCharSequence("android.title", ""));
            String text = String.valueOf(sbn.getNotification().extras.getCharSequence("android.text", ""));
            // Example: title "Anna" and text "Hey @team" join to "anna hey @team", which contains
            // "@" and returns true. Title "Build finished" with text "See the log" contains no
            // keyword and returns false.
            String combinedText = (title + " " + text).toLowerCase();

            return combinedText.contains("message") ||
                    combinedText.contains("chat") ||
                    combinedText.contains("text") ||
                    combinedText.contains("sent you") ||
                    combinedText.contains("replied") ||
                    combinedText.contains("@");
        }

        // Reached only when the notification has no extras bundle and neither the package nor the
        // category matched.
        return false;
    }
}
