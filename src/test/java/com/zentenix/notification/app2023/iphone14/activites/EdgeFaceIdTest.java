/*
 * Tests for the edge lighting and Face ID settings screens and for the overlays
 * NotificationService shows when notifications arrive. setUp and tearDown clear the static
 * EdgeLightingManager and FaceIdManager instances, so a manager made in one test does not carry
 * into the next, and setUp grants overlay permission and creates the service. Notifications are
 * delivered by calling onNotificationPosted directly through post(). An overlay counts as shown
 * while its view is among the views the shadow WindowManager holds. Call state is faked through
 * the AudioManager mode, and time moves only when a test idles the main looper by a given number
 * of milliseconds.
 */
package com.zentenix.notification.app2023.iphone14.activites;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.SeekBar;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.services.NotificationService;
import com.zentenix.notification.app2023.iphone14.views.FaceIDAnimationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.call.ui.EdgeLightingOverlay;
import app.overlay.EdgeLightingManager;
import app.overlay.FaceIdManager;

/** EDGESET, EDGE, FACESET, FACEID: the two settings screens and the overlays a posted notification brings. */
@RunWith(RobolectricTestRunner.class)
public class EdgeFaceIdTest {
    Application app;
    SharedPreferences prefs;
    NotificationService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Robolectric does not reset application static fields between tests, so a manager left
        // over from another test would otherwise be reused.
        EdgeLightingManager.instance = null;
        FaceIdManager.instance = null;
        // Overlay permission is granted by default; single tests revoke it to reach the
        // permission-screen path.
        ShadowSettings.setCanDrawOverlays(true);
        // Only create() runs; the tests never start the service and instead call its listener
        // method directly.
        service = Robolectric.buildService(NotificationService.class).create().get();
    }

    @After
    public void tearDown() {
        EdgeLightingManager.instance = null;
        FaceIdManager.instance = null;
    }

    List<View> windows() {
        // The views currently added through the window manager; a removed overlay drops out of
        // this list.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * Advances the main looper's clock by ms and runs every task that becomes due, which is how
     * the timeouts and fades in these tests elapse.
     */
    void idle(long ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }

    void post(String pkg, String title, String category) {
        // Channel "c" and empty text are only what Notification.Builder needs; title and category
        // are the parts the service's checks can see, and category may be null.
        Notification n = new Notification.Builder(app, "c").setContentTitle(title).setContentText("").setCategory(category).build();
        // Posted as notification id 1 with no tag, for the current user, and with no ranking map.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, n, Process.myUserHandle(), 0), null);
    }

    void drag(SeekBar bar, int progress) {
        // setProgress alone notifies the listener with fromUser false; the extra call reports the
        // change as a user drag would.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    void setInCall(boolean inCall) {
        // MODE_IN_CALL is the in-call state; MODE_NORMAL ends it.
        app.getSystemService(AudioManager.class).setMode(inCall ? AudioManager.MODE_IN_CALL : AudioManager.MODE_NORMAL);
    }

    @Test
    public void edgeSettingsWriteTheirKeysAndTheTestButtonShowsTheEdge() {
        ActivityController<EdgeLightingSettingsActivity> controller = Robolectric.buildActivity(EdgeLightingSettingsActivity.class).setup();
        EdgeLightingSettingsActivity a = controller.get();
        // With edge lighting off, the test button only shows a toast and the duration bar stays
        // disabled.
        a.resetButton.performClick();
        assertEquals("Enable edge lighting first", ShadowToast.getTextOfLatestToast());
        assertFalse(a.durationSeekBar.isEnabled());

        a.enableSwitch.setChecked(true);
        assertTrue(prefs.getBoolean("edge_lighting_enabled", false));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing()); // the permission dialog
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the dialog click posted before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals("OK opens the overlay permission screen", Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(a.durationSeekBar.isEnabled());
        a.messagesOnlySwitch.setChecked(true);
        assertTrue(prefs.getBoolean("edge_lighting_messages_only", false));
        // Worked values: duration 5000 ms is stored as 5000 and shown as "5s"; opacity progress 40
        // is stored as 0.4f; the third swatch stores EDGE_COLORS[2], named "Red".
        drag(a.durationSeekBar, 5000);
        drag(a.opacitySeekBar, 40);
        a.colorGrid.getChildAt(2).performClick();
        assertEquals(5000, prefs.getInt("edge_lighting_duration", 0));
        assertEquals("5s", a.durationText.getText().toString());
        assertEquals(0.4f, prefs.getFloat("edge_lighting_opacity", 0), 0.001f);
        assertEquals(EdgeLightingManager.EDGE_COLORS[2], prefs.getInt("edge_lighting_color", 0));
        assertEquals("Red", a.colorNameText.getText().toString());

        // Without overlay permission the test button sends the user to the permission screen and
        // adds no edge view.
        ShadowSettings.setCanDrawOverlays(false);
        a.resetButton.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(windows().contains(a.lightingManager.overlay.edgeView));

        ShadowSettings.setCanDrawOverlays(true);
        a.resetButton.performClick();
        assertEquals("Edge lighting test activated!", ShadowToast.getTextOfLatestToast());
        assertTrue(windows().contains(a.lightingManager.overlay.edgeView));
        // Pause, stop and destroy stand for leaving the screen; 600 ms covers the fade-out, after
        // which the edge view is no longer attached.
        controller.pause().stop().destroy(); // leaving fades it out
        idle(600);
        assertFalse(windows().contains(a.lightingManager.overlay.edgeView));
    }

    @Test
    public void aMessageDuringACallLightsTheEdgesForTheDuration() {
        // Edge lighting is enabled with a 2000 ms duration; the in-call state and a message-like
        // notification satisfy the other conditions.
        prefs.edit().putBoolean("edge_lighting_enabled", true).putInt("edge_lighting_duration", 2000).commit();
        setInCall(true);
        post("com.whatsapp", "Anna", null);
        // The post created the static manager, so its overlay can be read directly.
        EdgeLightingOverlay edge = EdgeLightingManager.instance.overlay;
        assertTrue(windows().contains(edge.edgeView));
        idle(2600); // 2000 ms, then the 500 ms fade-out
        // After the full cycle the corner's alpha reads 1 again, even though the view has been
        // removed.
        assertEquals(1f, edge.topLeftCorner.getAlpha(), 0.01f);
        assertFalse(windows().contains(edge.edgeView));
        assertFalse(edge.isShowing);
    }

    @Test
    public void noEdgeWhenDisabledNotInACallNotAMessageOrFromTheSystem() {
        // Each post below fails one condition in turn: the feature is off, the promo category is
        // not a message while messages-only is on by default, a system package, a call category,
        // and finally no ongoing call.
        setInCall(true);
        post("com.whatsapp", "Anna", null); // disabled
        prefs.edit().putBoolean("edge_lighting_enabled", true).commit();
        post("com.example.shop", "Sale ends soon", Notification.CATEGORY_PROMO); // messages only (default)
        prefs.edit().putBoolean("edge_lighting_messages_only", false).commit();
        post("com.android.systemui", "USB debugging", null);
        post("com.example.voip", "Anna", Notification.CATEGORY_CALL);
        setInCall(false);
        post("com.whatsapp", "Anna", null);
        idle(200);
        // The manager exists because an earlier post created it, yet after 200 ms its edge view
        // was never attached.
        assertFalse(windows().contains(EdgeLightingManager.instance.overlay.edgeView));
        setInCall(true);
        post("com.whatsapp", "Anna", null); // the same manager still works
        assertTrue(windows().contains(EdgeLightingManager.instance.overlay.edgeView));
    }

    @Test
    public void faceIdSettingsWriteTheirKeysAndTheTestButtonPlays() {
        FaceIDSettingsActivity a = Robolectric.buildActivity(FaceIDSettingsActivity.class).setup().get();
        // With the animation off, the test button only toasts and the scan-effect switch is
        // disabled.
        a.testButton.performClick();
        assertEquals(app.getString(R.string.enable_face_id_first), ShadowToast.getTextOfLatestToast());
        assertFalse(a.scanEffectSwitch.isEnabled());

        a.animationSwitch.setChecked(true);
        assertTrue(prefs.getBoolean("face_id_animation_enabled", false));
        assertTrue(a.scanEffectSwitch.isEnabled());
        // The scan effect is stored as false, and getBoolean's true default shows a value was
        // really written.
        a.scanEffectSwitch.setChecked(false);
        assertFalse(prefs.getBoolean("face_id_scan_effect", true));
        // 3000 ms is stored as is and shown as "3s".
        drag(a.durationSeekBar, 3000);
        assertEquals(3000, prefs.getInt("face_id_animation_duration", 0));
        assertEquals("3s", a.durationText.getText().toString());

        ShadowSettings.setCanDrawOverlays(false);
        a.testButton.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
        // Without permission the test button opens the permission screen and never creates the
        // Face ID view.
        assertNull(a.animationController.faceIdView);

        ShadowSettings.setCanDrawOverlays(true);
        a.testButton.performClick();
        assertEquals(app.getString(R.string.face_id_animation_test_started), ShadowToast.getTextOfLatestToast());
        assertTrue(windows().contains(a.animationController.faceIdView));
        // With permission the view is attached and the controller reports that detection is
        // running.
        assertTrue(a.animationController.isDetecting);
    }

    @Test
    public void aSecurityAppNotificationShowsFaceIdWithAResultThenHides() {
        // Face ID is disabled here, so this post should produce no overlay.
        post("com.example.bank", "Sign-in code", null); // disabled: nothing
        prefs.edit().putBoolean("face_id_animation_enabled", true).commit();
        post("com.example.game", "Lives refilled", null); // not a security app
        idle(200);
        // The manager exists by now, but after 200 ms the game notification still has not created
        // a view.
        assertNull(FaceIdManager.instance.faceIdView);

        post("com.example.bank", "Sign-in code", null);
        FaceIDAnimationView view = FaceIdManager.instance.faceIdView;
        assertTrue(windows().contains(view));
        // Seen from a task 150 ms on: running animations make idleMainLooper jump Robolectric's clock ahead.
        boolean[] scanning = new boolean[1];
        // A one-element array lets the lambda record its reading for the assertion made after
        // idling.
        new Handler(Looper.getMainLooper()).postDelayed(() -> scanning[0] = view.getVisibility() == View.VISIBLE && view.scanning, 150);
        idle(3500); // 2000 ms scan, the result, hidden 1000 ms later
        assertTrue(scanning[0]);
        assertTrue(view.resultShown);
        // Either outcome passes; the test only requires that one of the two result drawables is
        // shown.
        assertTrue(view.currentResult == view.successResult || view.currentResult == view.failureResult);
        assertEquals(View.GONE, view.getVisibility());
        // Once the view is hidden the manager no longer reports detection, so a later notification
        // can start a new scan.
        assertFalse(FaceIdManager.instance.isDetecting);
    }
}
