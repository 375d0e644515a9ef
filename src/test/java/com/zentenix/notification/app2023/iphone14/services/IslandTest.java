/*
 * Tests the notification island by wiring a NotificationService, whose posted and removed
 * callbacks are called directly, to an MAccessibilityService. That service holds the notifications
 * list and the island and expanded views. Each step is followed by idling the main looper for a
 * second, so broadcasts, posts and delayed work settle before assertions. System broadcasts for
 * charging, ringer mode, Bluetooth headsets and screen state add, remove or hide pills. Default
 * shared preferences drive height, package filter, auto-close and switch-off.
 */
package com.zentenix.notification.app2023.iphone14.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.entity.Notification;

import app.notification.ui.NotificationViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityService.GestureDispatch;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The island (ISLAND, PILLS, ROWS-N, LIVE): NotificationService posts, MAccessibilityService shows. */
@RunWith(RobolectricTestRunner.class)
public class IslandTest {
    private Application app;
    private SharedPreferences prefs;
    private MAccessibilityService island;
    private NotificationService listener;
    private PendingIntent open;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        island = Robolectric.buildService(MAccessibilityService.class).create().get();
        // Called by hand because building and creating the service does not run it; the island's
        // views and adapters are read after it.
        island.onServiceConnected();
        listener = Robolectric.buildService(NotificationService.class).create().get();
        // Every note carries this immutable intent with action "row.open", so a row click is
        // identified by the action of the started activity.
        open = PendingIntent.getActivity(app, 0, new Intent("row.open"), PendingIntent.FLAG_IMMUTABLE);
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by one second, running everything posted or delayed
        // within that span.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private android.app.Notification.Builder note(String title) {
        return new android.app.Notification.Builder(app, "ch").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(title + " text").setContentIntent(open);
    }

    private StatusBarNotification sbn(String pkg, int id, android.app.Notification.Builder b) {
        // Removal later builds a new StatusBarNotification with the same package and id, which is
        // what identifies the entry to remove.
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, b.build(), Process.myUserHandle(), null, 0);
    }

    private void post(int id, android.app.Notification.Builder b) {
        listener.onNotificationPosted(sbn(app.getPackageName(), id, b), null);
        idle();
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        idle();
    }

    private List<String> types() {
        List<String> types = new ArrayList<>();
        // Type strings of each entry, in list order, so tests can compare which pills exist and in
        // what order.
        for (Notification n : island.notifications) types.add(n.type);
        return types;
    }

    private int visibility() {
        return island.islandView.getVisibility();
    }

    private int expanded() {
        return island.expandedRecyclerView.getVisibility();
    }

    @Test
    public void postedNotificationsJoinTheIslandGroupAndLeaveOnRemoval() {
        post(1, note("Hello"));
        assertEquals(1, island.notifications.size());
        Notification hello = island.notifications.get(0);
        assertEquals("Hello", hello.tv_title.toString());
        assertNotNull("the icon is kept", hello.icon);
        assertEquals(1, island.islandAdapter.getItemCount());
        assertEquals(View.VISIBLE, visibility());

        // Two notifications in group "g" form one entry: the first one's title stays on the entry
        // and the second is kept in its keyMap.
        post(2, note("First").setGroup("g"));
        post(3, note("Second").setGroup("g"));
        assertEquals(2, island.notifications.size());
        Notification group = island.notifications.get(1);
        assertEquals("First", group.tv_title.toString());
        assertEquals("Second", group.keyMap.values().iterator().next().tv_title.toString());

        // Removing id 1 drops "Hello", leaving only the group entry, now at index 0.
        listener.onNotificationRemoved(sbn(app.getPackageName(), 1, note("Hello")));
        idle();
        assertEquals(1, island.notifications.size());
        assertEquals(group, island.notifications.get(0));
    }

    @Test
    public void chargingSilentAndHeadsetPillsAppearAndGoAndHideOnTheLockScreen() {
        // Status 2 is BatteryManager's charging value and status 3 later is discharging, which
        // removes the charging pill.
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", 2));
        assertEquals(List.of("CAT_CHARGING"), types());
        assertTrue(island.notifications.get(0).tv_text.toString().endsWith("%"));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // The broadcast carries no mode extra, so the silent pill must come from the mode set on
        // AudioManager just before.
        broadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        assertEquals(List.of("CAT_CHARGING", "CAT_SILENT"), types());
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", 3));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        broadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        // Both pills are gone once charging stops and the ringer is back to normal.
        assertEquals(List.of(), types());

        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(headset).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        Intent connected = new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset);
        broadcast(connected);
        // The same connection broadcast is sent again after granting BLUETOOTH_CONNECT, so the
        // permission is the only difference between no pill and a pill.
        assertEquals("no permission: a toast, no pill", island.context.getString(2131951685), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), types());
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        broadcast(connected);
        assertEquals(List.of("TYPE_AIRBUDS"), types());
        broadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
        assertEquals(List.of(), types());

        // Makes the keyguard report restricted input mode, which these broadcasts treat as the
        // lock screen.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals("SHOW_IN_LOCK defaults to on", View.VISIBLE, visibility());
        // commit() writes synchronously, so the value is in place before the next broadcast is
        // handled.
        prefs.edit().putBoolean("SHOW_IN_LOCK", false).commit();
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(View.GONE, visibility());
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(false);
        // Once restricted input mode is off, USER_PRESENT brings the island back even though
        // SHOW_IN_LOCK is false.
        broadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals(View.VISIBLE, visibility());
    }

    @Test
    public void rowsSendTheirIntentClearableOnesLeaveAndExpandToTheirActions() {
        PendingIntent reply = PendingIntent.getBroadcast(app, 0, new Intent("row.reply"), PendingIntent.FLAG_IMMUTABLE);
        post(1, note("Kept").setOngoing(true));
        post(2, note("Chat").addAction(new android.app.Notification.Action.Builder(null, "Reply", reply).build()));
        island.islandPill.performClick();
        idle();
        assertEquals(View.VISIBLE, expanded());
        // When expanded, the overlay's layout params switch to activeFlags so it takes touches; a
        // collapsed island goes back to inactiveFlags.
        assertEquals("the expanded island takes touches", island.activeFlags, island.layoutParams.flags);
        // RecyclerView creates no children until measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        island.expandedRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        island.expandedRecyclerView.layout(0, 0, 1080, 4000);

        // Position 1 is "Chat", because the ongoing "Kept" was posted first and sits at 0.
        NotificationViewHolder chat = (NotificationViewHolder) island.expandedRecyclerView.findViewHolderForAdapterPosition(1);
        chat.expandButton.performClick();
        assertEquals(View.VISIBLE, chat.actionsLayout.getVisibility());
        assertEquals(1, chat.actionsLayout.getChildCount());
        chat.actionsLayout.getChildAt(0).performClick();
        idle();
        // The single action button sends its reply broadcast, the first one recorded.
        assertEquals("row.reply", shadowOf(app).getBroadcastIntents().get(0).getAction());
        chat.expandButton.performClick();
        assertEquals(View.GONE, chat.actionsLayout.getVisibility());

        // Tapping a clearable row starts its content intent, removes it, and collapses the island.
        chat.itemView.performClick();
        idle();
        assertEquals("row.open", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(1, island.notifications.size());
        assertEquals(View.GONE, expanded());
        assertEquals(island.inactiveFlags, island.layoutParams.flags);

        island.islandRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        island.islandRecyclerView.layout(0, 0, 1080, 100);
        // Tapping a pill in the collapsed island opens the expanded list again.
        island.islandRecyclerView.getChildAt(0).performClick();
        idle();
        assertEquals(View.VISIBLE, expanded());
        island.expandedRecyclerView.layout(0, 0, 1080, 4000);
        // The ongoing row also starts its intent, but it stays in the list.
        island.expandedRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("row.open", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("an ongoing row stays", 1, island.notifications.size());

        // Mum becomes the group's entry and Dad goes into its messages, which expand separately.
        post(3, note("Mum").setGroup("family"));
        post(4, note("Dad").setGroup("family").addAction(new android.app.Notification.Action.Builder(null, "Reply", reply).build()));
        island.islandPill.performClick();
        idle();
        island.expandedRecyclerView.layout(0, 0, 1080, 4000);
        NotificationViewHolder family = (NotificationViewHolder) island.expandedRecyclerView.findViewHolderForAdapterPosition(1);
        family.expandButton.performClick();
        View dad = family.messagesLayout.getChildAt(0);
        ViewGroup dadActions = dad.findViewById(R.id.action_layout);
        dad.findViewById(R.id.expand_main).performClick();
        // A grouped message's own actions show on its first tap and hide on the second.
        assertEquals("a grouped message expands on the first tap", View.VISIBLE, dadActions.getVisibility());
        assertEquals(1, dadActions.getChildCount());
        dad.findViewById(R.id.expand_main).performClick();
        assertEquals(View.GONE, dadActions.getVisibility());
    }

    @Test
    public void settingsReachTheIslandLiveFilterFullScreenAndSwitchOff() {
        prefs.edit().putInt("Y_HEIGHT", 40).commit();
        // Y_HEIGHT is in sp: the height is 40 times scaledDensity, for example 40 × 2.0 = 80 px at
        // a scaled density of 2.0, and it is applied as soon as the preference is committed.
        assertEquals((int) (40 * island.getResources().getDisplayMetrics().scaledDensity), island.layoutParams.height);

        post(1, note("Caller").setCategory(android.app.Notification.CATEGORY_CALL));
        assertEquals("a call opens the expanded island", View.VISIBLE, expanded());
        // Collapses the expanded island, so the filtered call is checked from a collapsed state.
        island.onOverlayClick();
        // FILTER_PKG is a JSON list of app details; listing this package keeps its calls from
        // expanding the island.
        prefs.edit().putString("FILTER_PKG", "{\"appDetailList\":[{\"pkg\":\"" + app.getPackageName() + "\"}]}").commit();
        post(2, note("Filtered").setCategory(android.app.Notification.CATEGORY_CALL));
        assertEquals("a FILTER_PKG call is not shown", View.GONE, expanded());

        // A fullscreen flag from the system hides the island, and flags of 0 show it again.
        island.islandView.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(View.GONE, visibility());
        island.islandView.dispatchSystemUiVisibilityChanged(0);
        assertEquals(View.VISIBLE, visibility());

        // Turning CONTROL_GESTURE off hides the island at once.
        prefs.edit().putBoolean("CONTROL_GESTURE", false).commit();
        assertEquals(View.GONE, visibility());
        // After switch-off, a change on settingsUri leaves no observer registered on it.
        app.getContentResolver().notifyChange(MAccessibilityService.settingsUri, null);
        idle();
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(MAccessibilityService.settingsUri).isEmpty());
    }

    @Test
    public void autoCloseSwipesTheHeadsUpAwayThenOpensTheCall() {
        // With AUTO_CLOSE_NOTI on, an ongoing call dispatches one swipe gesture, and the island
        // stays collapsed until that gesture completes.
        prefs.edit().putBoolean("AUTO_CLOSE_NOTI", true).commit();
        post(1, note("Caller").setCategory(android.app.Notification.CATEGORY_CALL).setOngoing(true));
        List<GestureDispatch> gestures = shadowOf(island).getGesturesDispatched();
        assertEquals(1, gestures.size());
        assertEquals(View.GONE, expanded());
        // Robolectric never runs gestures, so the callback is completed by hand; that opens the
        // expanded island with the call selected at index 0.
        gestures.get(0).callback().onCompleted(gestures.get(0).description());
        idle();
        assertEquals(View.VISIBLE, expanded());
        assertEquals(0, island.selectedIndex);
    }

    @Test
    public void missingExtrasAndAnUnknownPackageStillGiveAnEntry() {
        // The action is "from_notification_service" followed by the package name; with only an id
        // extra, the entry still appears, with an empty title.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("from_notification_service" + app.getPackageName()).putExtra("id", "7"));
        idle();
        assertEquals(1, island.notifications.size());
        assertEquals("", island.notifications.get(0).tv_title.toString());

        // "gone.app" is not installed, so the entry gets an empty app name and no icon but is
        // still added after the first.
        listener.onNotificationPosted(sbn("gone.app", 8, note("Orphan")), null);
        idle();
        assertEquals(2, island.notifications.size());
        Notification orphan = island.notifications.get(1);
        assertEquals("Orphan", orphan.tv_title.toString());
        assertEquals("", orphan.app_name);
        assertNull(orphan.icon);
    }
}
