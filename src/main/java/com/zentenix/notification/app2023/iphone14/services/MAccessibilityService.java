/*
 * Accessibility service that draws a translucent overlay window at the top of the screen holding
 * two lists, the horizontal island and the vertical expanded list, both built on the one
 * notifications list. onServiceConnected reads the settings, inflates the window's view, wires the
 * adapters and adds the window. It then registers a system broadcast receiver, a local receiver
 * for relayed notifications, a preference listener and an observer on the enabled accessibility
 * services setting; onDestroy undoes each of these. Every visibility change runs through
 * refreshOverlay, which decides whether the island shows and then calls updateExpandedState.
 * updateExpandedState sizes the window from selectedIndex, where -1 means collapsed.
 */
package com.zentenix.notification.app2023.iphone14.services;

import android.accessibilityservice.AccessibilityService;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.entity.AppPackageList;
import com.zentenix.notification.app2023.iphone14.entity.Notification;

import app.calls.DispatchRunnable;
import app.calls.SettingsChangeListener;
import app.calls.SettingsObserver;
import app.calls.SystemEventReceiver;
import app.calls.SystemUiVisibilityListener;
import app.listeners.MultiActionClickListener;
import app.notification.ui.NotificationAdapter;
import app.notification.ui.NotificationItemHolder;
import common.ServiceHolder;
import wallpaper.PackagePrefs;

import java.util.ArrayList;

/**
 * The island: a pill window at the top of the screen listing the notifications NotificationService
 * relays and the system pills (charging, ringer, Bluetooth); a click on it opens the expanded list
 * of full rows.
 */
public class MAccessibilityService extends AccessibilityService {
    /**
     * Both static fields are set on each connect; onDestroy unregisters the observer held here.
     */
    public static Uri settingsUri;
    public static ContentObserver settingsObserver;

    /** The island's colour (default_color). */
    public static final class Appearance {
        public int defaultColor;
    }

    public Context context;
    public Handler handler;
    /**
     * Both adapters receive this same list, so after any change to it both must be notified, as
     * refreshIsland does.
     */
    public final ArrayList<Notification> notifications = new ArrayList<>();
    public ServiceHolder systemHelper;
    public NotificationItemHolder islandAdapter;
    public NotificationAdapter expandedAdapter;
    public RecyclerView islandRecyclerView;
    public RecyclerView expandedRecyclerView;
    public final Appearance appearance = new Appearance();
    public PackagePrefs preferenceStore;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View islandView;
    public View islandPill;
    public int islandHeight;
    /**
     * activeFlags is inactiveFlags without FLAG_NOT_FOCUSABLE, so only the active set lets the
     * window take focus; the window is first added with inactiveFlags.
     */
    public int activeFlags;
    public int inactiveFlags;
    /**
     * Any value outside 0..notifications.size()-1, not only -1, keeps the expanded list hidden,
     * because updateExpandedState checks the range.
     */
    public int selectedIndex = -1;
    public boolean gestureControlEnabled;
    public boolean useIphoneCallDesign;
    /**
     * isLocked and isFullScreen only matter through refreshOverlay, which hides the island in
     * those states unless the matching preference allows it.
     */
    public boolean isLocked;
    public boolean isFullScreen;
    public AppPackageList selectedPackages;
    public AppPackageList filterPackageList;
    public SystemEventReceiver systemReceiver;
    public SystemEventReceiver notificationReceiver;
    // SharedPreferences keeps its listeners weakly, so the service holds this one.
    public SettingsChangeListener settingsListener;

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        // The service has no activity theme, so views are inflated through this wrapper so that
        // AppTheme's attributes resolve.
        context = new ContextThemeWrapper(this, R.style.AppTheme);
        handler = new Handler(Looper.getMainLooper());
        systemHelper = new ServiceHolder(this);
        preferenceStore = new PackagePrefs(this, 0);
        SharedPreferences prefs = (SharedPreferences) preferenceStore.prefs;
        appearance.defaultColor = prefs.getInt("default_color", Color.parseColor("#ffffff"));
        gestureControlEnabled = prefs.getBoolean("CONTROL_GESTURE", true);
        useIphoneCallDesign = prefs.getBoolean("IPHONE_CALL", false);
        // Y_HEIGHT is in sp, defaulting to 30; islandHeightPx and updateCameraLayout convert it to
        // pixels.
        islandHeight = prefs.getInt("Y_HEIGHT", 30);
        selectedPackages = PackagePrefs.loadCallPackages(this);
        filterPackageList = PackagePrefs.loadFilterPackages(this);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // No parent is given because the window manager becomes the view's parent at addView.
        islandView = LayoutInflater.from(context).inflate(R.layout.island_window, null);
        islandPill = islandView.findViewById(R.id.island_pill);
        islandPill.setOnClickListener(new MultiActionClickListener(this, 2));
        islandView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        islandAdapter = new NotificationItemHolder(systemHelper, notifications);
        islandRecyclerView = islandView.findViewById(R.id.island_list);
        islandRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        islandRecyclerView.setAdapter(islandAdapter);
        // The expanded adapter also receives the island adapter, so it can reach the pill list.
        expandedAdapter = new NotificationAdapter(this, notifications, islandAdapter);
        expandedRecyclerView = islandView.findViewById(R.id.expanded_list);
        expandedRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        expandedRecyclerView.setAdapter(expandedAdapter);

        // FLAG_NOT_TOUCH_MODAL in both sets lets touches outside the window's bounds reach the
        // apps below it.
        inactiveFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        activeFlags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // An accessibility overlay window needs no separate draw-over-apps permission; the height
        // of 0 is replaced two lines further down.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, 0, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, inactiveFlags, PixelFormat.TRANSLUCENT);
        // Y_POS is in sp, defaulting to 5: at scaledDensity 2.0 the window sits 10 px from the
        // top.
        layoutParams.y = (int) (prefs.getInt("Y_POS", 5) * getResources().getDisplayMetrics().scaledDensity);
        layoutParams.height = islandHeightPx();
        // This must run before addView, because it sets the gravity that the window is added with.
        updateCameraLayout();
        windowManager.addView(islandView, layoutParams);
        // This runs after addView, because it ends in updateExpandedState, which posts work for
        // the window that now exists.
        refreshOverlay();

        systemReceiver = new SystemEventReceiver(this, 0);
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // The RECEIVER_NOT_EXPORTED flag exists only from API 33; older versions take the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(systemReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(systemReceiver, filter);
        }
        notificationReceiver = new SystemEventReceiver(this, 1);
        // The action is the fixed prefix plus this package's name, so the sender must build the
        // same string for its broadcasts to arrive.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("from_notification_service" + getPackageName()));
        settingsListener = new SettingsChangeListener(this);
        prefs.registerOnSharedPreferenceChangeListener(settingsListener);
        settingsUri = Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        settingsObserver = new SettingsObserver(this, handler);
        getContentResolver().registerContentObserver(settingsUri, false, settingsObserver);
    }

    @Override
    public void onDestroy() {
        // windowManager is set only in onServiceConnected, before any registration, so null means
        // there is nothing to undo.
        if (windowManager != null) {
            unregisterReceiver(systemReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
            ((SharedPreferences) preferenceStore.prefs).unregisterOnSharedPreferenceChangeListener(settingsListener);
            getContentResolver().unregisterContentObserver(settingsObserver);
            // This drops any DispatchRunnable still queued by updateExpandedState, so none runs
            // after the view leaves the window.
            handler.removeCallbacksAndMessages(null);
            windowManager.removeView(islandView);
        }
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    /** The pill's height, and the window's while the island is collapsed: Y_HEIGHT in sp. */
    public final int islandHeightPx() {
        // Truncated to int: 30 sp at scaledDensity 2.625 gives 78 px.
        return (int) (islandHeight * getResources().getDisplayMetrics().scaledDensity);
    }

    public final boolean isIslandVisible() {
        return islandView.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the island unless gesture control is off, or a full-screen app or the lock screen
     * hides it (SHOW_IN_FULL_SCREEN, SHOW_IN_LOCK).
     */
    public final void refreshOverlay() {
        SharedPreferences prefs = (SharedPreferences) preferenceStore.prefs;
        // With the defaults, a locked screen still shows the island (SHOW_IN_LOCK true) and a
        // full-screen app hides it (SHOW_IN_FULL_SCREEN false); gesture control off hides it in
        // every case.
        boolean show = gestureControlEnabled && !(isFullScreen && !prefs.getBoolean("SHOW_IN_FULL_SCREEN", false)) && !(isLocked && !prefs.getBoolean("SHOW_IN_LOCK", true));
        // The height is re-applied on each refresh so that a changed Y_HEIGHT takes effect.
        islandPill.getLayoutParams().height = islandHeightPx();
        islandView.setVisibility(show ? View.VISIBLE : View.GONE);
        updateExpandedState();
    }

    public final void showIsland() {
        refreshOverlay();
    }

    public final void hideIsland() {
        // This alone leaves the window sized as before; hideOverlay follows it with
        // updateExpandedState to resize.
        islandView.setVisibility(View.GONE);
    }

    public final void hideOverlay() {
        hideIsland();
        updateExpandedState();
    }

    public final void refreshIsland() {
        islandAdapter.notifyDataSetChanged();
        expandedAdapter.notifyDataSetChanged();
        refreshOverlay();
    }

    /**
     * The expanded list shows while the island is visible and an entry is selected; the window
     * then grows to fit it and takes touches (DispatchRunnable).
     */
    public final void updateExpandedState() {
        // With 3 notifications and selectedIndex 2, the list is expanded; if the list then shrinks
        // to 2 entries, it collapses while selectedIndex stays 2.
        boolean expanded = isIslandVisible() && selectedIndex >= 0 && selectedIndex < notifications.size();
        expandedRecyclerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (expanded) {
            expandedRecyclerView.scrollToPosition(selectedIndex);
        }
        // Collapsed, the window wraps the pill's width and is islandHeightPx tall; expanded, it
        // spans the screen width and wraps the list's height.
        layoutParams.width = expanded ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = expanded ? WindowManager.LayoutParams.WRAP_CONTENT : islandHeightPx();
        // Posted rather than run inline, so it runs on the main looper after the current call
        // returns.
        handler.post(new DispatchRunnable(expanded, 0, this));
    }

    /**
     * CAM_POS 1, 2, 3 puts the island left, centre or right; it is wider for more cameras
     * (CAM_COUNT).
     */
    public final void updateCameraLayout() {
        SharedPreferences prefs = (SharedPreferences) preferenceStore.prefs;
        int position = prefs.getInt("CAM_POS", 2);
        // Any CAM_POS other than 1 or 3, including a missing one, centres the island.
        layoutParams.gravity = Gravity.TOP | (position == 1 ? Gravity.START : position == 3 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        // Minimum width is the height times (CAM_COUNT + 1): 30 sp with 1 camera is 60 sp, or 120
        // px at scaledDensity 2.
        islandPill.setMinimumWidth((int) (islandHeight * (prefs.getInt("CAM_COUNT", 1) + 1) * getResources().getDisplayMetrics().scaledDensity));
    }

    /** A click on the island opens the expanded list at the newest entry, or closes it. */
    public final void onOverlayClick() {
        // An open list closes; otherwise the last index opens, and an empty list gives -1, so it
        // stays closed.
        selectedIndex = expandedRecyclerView.getVisibility() == View.VISIBLE ? -1 : notifications.size() - 1;
        updateExpandedState();
    }

    public final void showNotification(Notification notification) {
        // indexOf compares with equals; a notification not in the list gives -1 and collapses the
        // island.
        selectedIndex = notifications.indexOf(notification);
        updateExpandedState();
    }

    /** An ongoing call with answer and decline actions: shown expanded with its action buttons. */
    public final void showCallNotification(Notification notification) {
        showNotification(notification);
    }

    /** After the auto-close gesture: the call notification is shown in the island. */
    public final void openNotification(Notification notification) {
        showNotification(notification);
    }

    /** A row's intent was sent: the expanded list closes. */
    public final void onNotificationClicked(Notification notification) {
        selectedIndex = -1;
        updateExpandedState();
    }
}
