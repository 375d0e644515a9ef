/*
 * Drives DirectCallDetectionService through Robolectric's telephony shadow by setting call states
 * and advancing the main looper's clock. It then checks the CallOverlayView window added to the
 * window manager and the texts in it. The Telecom shadow records answer, decline and
 * in-call-screen requests in a static list that is cleared before each test.
 * CallNotificationManager's static instance is also reset, so no overlay state carries across
 * tests. Window counts are compared with the count taken just after the service is created.
 */
package com.zentenix.notification.app2023.iphone14.services;

import static android.telephony.TelephonyManager.CALL_STATE_IDLE;
import static android.telephony.TelephonyManager.CALL_STATE_OFFHOOK;
import static android.telephony.TelephonyManager.CALL_STATE_RINGING;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.activites.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.call.ui.CallOverlayView;
import app.overlay.CallNotificationManager;

/** CALL, CALLUI, TESTCALL: call states through DirectCallDetectionService, the overlay's buttons and Home's test button. */
@RunWith(RobolectricTestRunner.class)
// The call timer reads System.currentTimeMillis, which follows Robolectric's clock only in instrumented classes.
@Config(instrumentedPackages = {"app.call.ui", "app.listeners"}, shadows = CallOverlayTest.Telecom.class)
public class CallOverlayTest {

    /** Records what the overlay asks of the telecom service. */
    @Implements(TelecomManager.class)
    public static class Telecom extends ShadowTelecomManager {
        /**
         * Static because Robolectric creates the shadow instances; the order of entries is
         * asserted.
         */
        static final List<String> actions = new ArrayList<>();
        @Implementation protected void acceptRingingCall() { actions.add("answer"); }
        @Implementation public boolean endCall() { actions.add("decline"); return true; }
        @Implementation protected void showInCallScreen(boolean dialpad) { actions.add("in-call screen"); }
    }

    Application app;
    TelephonyManager telephony;
    CallOverlayView overlay;
    int windows0;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before the service is built, so whatever the service does with phone state on
        // creation runs with the permission held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Telecom.actions.clear();
        // Clearing the static instance makes the test button build a fresh manager, so the
        // assertions on instance refer to this test's one.
        CallNotificationManager.instance = null;
        telephony = app.getSystemService(TelephonyManager.class);
        overlay = Robolectric.buildService(DirectCallDetectionService.class).create().get().callMonitor;
        // Baseline taken after service creation, so only windows added by the calls under test are
        // counted.
        windows0 = windows().size();
    }

    List<View> windows() {
        // The shadow window manager keeps the list of views added to it, in order of addition.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    void phone(int state, String number, long thenMs) {
        shadowOf(telephony).setCallState(state, number);
        // setCallState notifies the registered listeners, and idling for thenMs advances the clock
        // so delayed posts and animations within that span run.
        ShadowLooper.idleMainLooper(thenMs, TimeUnit.MILLISECONDS);
    }

    /** The one overlay window added, and its text. */
    String shown(int id) {
        // Exactly one more window than the baseline must exist, and the last one added must be the
        // overlay's fullView.
        assertEquals(windows0 + 1, windows().size());
        assertSame(overlay.fullView, windows().get(windows().size() - 1));
        return ((TextView) overlay.fullView.findViewById(id)).getText().toString();
    }

    @Test
    public void ringingShowsCallerOffHookThePillIdleRemoves() {
        phone(CALL_STATE_RINGING, "+15551234", 500);
        assertEquals("+15551234", shown(R.id.name_text));
        assertEquals("incoming call", shown(R.id.label_text));
        // With no active subscription, the SIM line stays empty.
        assertEquals("", shown(R.id.sim_text)); // no SIM: no SIM name

        phone(CALL_STATE_OFFHOOK, null, 3250);
        assertEquals(4, overlay.callState);
        assertNotNull(overlay.fullView.findViewById(R.id.compact_card));
        // After 3250 ms off-hook the timer shows 0:02 or 0:03, depending on where counting starts
        // within the delays, so the pattern accepts both.
        assertTrue(shown(R.id.detail_text), shown(R.id.detail_text).matches("0:0[23]"));

        phone(CALL_STATE_IDLE, null, 1500);
        assertNull(overlay.fullView);
        assertEquals(windows0, windows().size());
    }

    @Test
    public void answerAndDeclineActThroughTelecomAndThePillTicks() {
        phone(CALL_STATE_RINGING, "+15551234", 500);
        overlay.answerCard.performClick();
        // 62 s of looper time moves the answered call's timer to between 1:00 and 1:02, so the
        // pattern accepts that range.
        ShadowLooper.idleMainLooper(62, TimeUnit.SECONDS);
        assertEquals("+15551234", shown(R.id.name_text)); // the pill keeps the caller
        assertTrue(shown(R.id.detail_text), shown(R.id.detail_text).matches("1:0[0-2]"));
        // The long click must be handled, so performLongClick returns true.
        assertTrue(overlay.fullView.performLongClick());
        overlay.compactCard.performClick();
        assertEquals(List.of("answer", "in-call screen"), Telecom.actions);

        phone(CALL_STATE_RINGING, "+15550000", 500);
        overlay.declineCard.performClick();
        // 500 ms lets the decline's exit finish, after which the window is removed and fullView is
        // cleared.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(List.of("answer", "in-call screen", "decline"), Telecom.actions);
        assertEquals(windows0, windows().size());
        assertNull(overlay.fullView);
    }

    @Test
    public void secondRingWhileShownReplacesItAndNoNumberIsUnknown() {
        ShadowSubscriptionManager subs = shadowOf(app.getSystemService(SubscriptionManager.class));
        // One active subscription named "Work"; its display name becomes the SIM text.
        subs.setActiveSubscriptionInfos(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setDisplayName("Work").buildSubscriptionInfo());
        phone(CALL_STATE_RINGING, "+15551234", 100);
        View first = overlay.fullView;
        // The second ring arrives 100 ms after the first, while the first is still shown, and the
        // replacement window must survive the first one's removal.
        phone(CALL_STATE_RINGING, null, 1000); // the first one's exit animation must not take the new one
        assertNotSame(first, overlay.fullView);
        assertEquals("Unknown Caller", shown(R.id.name_text));
        assertEquals("Work", shown(R.id.sim_text));
    }

    @Test
    public void homeTestButtonShowsTheOverlayTwice() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int before = windows().size();
        home.findViewById(R.id.test_call_button).performClick();
        // 600 ms brings only the first window; the further 1500 ms wait brings the second.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(before + 1, windows().size());
        TextView name = windows().get(before).findViewById(R.id.name_text);
        assertTrue(name.getText().toString().contains("Test Caller"));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS); // the second step goes through CallNotificationManager
        assertEquals(before + 2, windows().size());
        // The second window must be the fullView of the call view held by the manager's static
        // instance.
        assertSame(CallNotificationManager.instance.callView.fullView, windows().get(before + 1));
        assertEquals("Test Caller", CallNotificationManager.instance.callView.nameText.getText().toString());
    }
}
