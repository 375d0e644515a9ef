/*
 * Robolectric tests that start the app as the launcher does through AppHost and drive the splash,
 * its offline and update dialogs, StartActivity's routing and PermissionsActivity's dialog. The
 * update tests run a local HTTP server whose page carries storeVersion and point the store.url
 * property at it. tearDown puts that property back and resets the static ad flag, so no state
 * carries into the next test. setUp blanks the notification-listener setting, so every test starts
 * without access unless it grants it.
 */
package com.zentenix.notification.app2023.iphone14;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.sun.net.httpserver.HttpServer;
import com.zentenix.notification.app2023.iphone14.activites.HomeActivity;
import com.zentenix.notification.app2023.iphone14.activites.PermissionsActivity;
import com.zentenix.notification.app2023.iphone14.activites.StartActivity;
import com.zentenix.notification.app2023.iphone14.services.NotificationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** START, OFFLINE, UPDATE, ROUTE, PERMS and DIALOG: the splash and the screens its start button leads to. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private Context app;
    private HttpServer server;
    /**
     * volatile because the server's handler thread reads it while the test thread changes it
     * between launches.
     */
    private volatile String storeVersion;
    /**
     * Set by updateDialogsShown so that later steps can inspect what that splash started.
     */
    private SplashLaunchActivity splash;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // As on a device before access is given (androidx keeps the last non-null value it read).
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
    }

    @After
    public void tearDown() {
        // fillNextLoad is static, so it is cleared here to keep one test's ad fill from reaching
        // the next test.
        MobileAds.fillNextLoad = false;
        System.setProperty("store.url", "http://127.0.0.1:9/");
        if (server != null) server.stop(0);
    }

    /** Serves a store page whose "Current Version" is storeVersion, on 127.0.0.1, and points store.url at it. */
    private void serveStorePage() throws Exception {
        // Port 0 takes a free port, bound to loopback only; the real port is read back for
        // store.url.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The page is built on each request, so changing storeVersion between launches changes
            // the answer without restarting the server.
            byte[] page = ("<html><body><div><div>Current Version</div><span>" + storeVersion
                    + "</span></div></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        // The URL ends in "?id=" so that the app can append its package name; the update test
        // checks this on the store intent.
        System.setProperty("store.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/details?id=");
    }

    /** Launches the splash and waits for its update check (BackgroundTask kind 0) to end; returns how many
     *  dialogs it showed. */
    private int updateDialogsShown() {
        // The log is cleared so that the wait below only sees an "update" entry from this launch.
        ShadowLog.clear();
        // Dialogs shown earlier in the same test are counted first, so the result is only this
        // launch's dialogs.
        int before = ShadowDialog.getShownDialogs().size();
        splash = (SplashLaunchActivity) AppHost.launch();
        // The check's end is detected by any log entry under the "update" tag; if none comes
        // within the wait, the test fails.
        assertTrue("timed out", AppHost.waitFor(() -> !ShadowLog.getLogsForTag("update").isEmpty()));
        return ShadowDialog.getShownDialogs().size() - before;
    }

    private static void setConnected(boolean connected) {
        // Every network entry gets the same state, so whichever one the app asks about answers
        // alike.
        for (NetworkInfo info : connectivity().getAllNetworkInfo()) {
            shadowOf(connectivity()).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, true,
                    connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void grantNotificationAccess() {
        // The setting holds "package/class", the form the app's access check reads.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationService.class.getName());
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void start_launcherShowsSplash() {
        Activity activity = AppHost.launch();
        assertTrue(activity instanceof SplashLaunchActivity);
        SplashLaunchActivity splash = (SplashLaunchActivity) activity;
        assertEquals(View.VISIBLE, splash.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        assertNotNull("start button pulses", splash.startButton.getAnimation());
        View banner = splash.findViewById(R.id.adView);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertSame(splash.findViewById(R.id.avi), splash.loadingIndicator);
        assertNotNull("indicator coloured", splash.loadingIndicator.getIndeterminateTintList());
        assertEquals(View.GONE, splash.loadingLayout.getVisibility());
        assertTrue(AppHost.describe(splash.getWindow().getDecorView()).contains("\"Start\""));
        // With activity checking on, a start with no matching target throws, so this click passes
        // only if the app handles that case.
        shadowOf(splash.getApplication()).checkActivities(true); // no browser here: the close icon's tap does nothing
        splash.closeButton.performClick();
    }

    @Test
    public void offline_dialogRetryAndExit() {
        setConnected(false);
        SplashLaunchActivity splash = (SplashLaunchActivity) AppHost.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back cannot skip past the offline state.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull("no start content offline", splash.startButton);
        View picture = dialog.findViewById(R.id.no_internet_image);
        // The animation is cleared first, so a non-null animation after the tap proves the tap
        // started it.
        picture.clearAnimation();
        dialog.findViewById(R.id.no_internet_layout).performClick();
        assertNotNull("tap replays the animation", picture.getAnimation());

        setConnected(true);
        // Retry is pressed only after the connection is back, so it closes the dialog and loads
        // the start content.
        dialog.findViewById(R.id.btn_retry).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, splash.contentLayout.getVisibility());
        assertNotNull("loadAds ran again", splash.startButton);

        setConnected(false);
        // A second offline launch checks the exit button, which finishes the splash.
        SplashLaunchActivity second = (SplashLaunchActivity) AppHost.launch();
        Dialog exitDialog = ShadowDialog.getLatestDialog();
        exitDialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(exitDialog.isShowing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void update_newerStoreVersionShowsDialog() throws Exception {
        storeVersion = "9.5";
        serveStorePage();
        // Exactly one dialog must appear when the store reports 9.5, taken here as newer than the
        // app.
        assertEquals(1, updateDialogsShown());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.txtUpdateTitle)).getText().toString().startsWith("Update 9.5 is available"));
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.imgUpdateNow).performClick();
        assertFalse(dialog.isShowing());
        Intent store = next(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("?id=" + app.getPackageName()));

        // A fresh launch shows the dialog again, so pressing Update now does not suppress later
        // checks.
        assertEquals(1, updateDialogsShown());
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.imgCrossIcon).performClick();
        assertFalse("X dismisses", again.isShowing());
    }

    @Test
    public void update_noDialogForOlderOrUnreachableVersion() throws Exception {
        // No page is served yet, so the request fails and the check must end without a dialog.
        assertEquals("store refused (no network): ends quietly", 0, updateDialogsShown());
        serveStorePage();
        storeVersion = "0.9";
        assertEquals("older", 0, updateDialogsShown());
        storeVersion = "1.2.3";
        // A version with two dots must neither crash the check nor show a dialog.
        assertEquals("not a plain number: no crash, no dialog", 0, updateDialogsShown());
    }

    @Test
    public void route_startButtonToPermissionsOrHome() {
        SplashLaunchActivity splash = (SplashLaunchActivity) AppHost.launch();
        splash.startButton.performClick();
        Intent start = next(splash);
        assertEquals(StartActivity.class.getName(), target(start));

        StartActivity noAccess = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        // StartActivity routes after a delay, so the looper is idled for 1 s before reading the
        // next started activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(PermissionsActivity.class.getName(), target(next(noAccess)));
        assertTrue(noAccess.isFinishing());

        grantNotificationAccess();
        StartActivity granted = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), target(next(granted)));
        assertTrue(granted.isFinishing());

        // With an ad filled, StartActivity loads an interstitial and goes Home only once the ad
        // closes.
        MobileAds.fillNextLoad = true;
        StartActivity withAd = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull("interstitial loaded", withAd.interstitialAd);
        // A further idle lets the ad's close callback run and start Home.
        ShadowLooper.idleMainLooper();
        assertEquals("Home after the ad closes", HomeActivity.class.getName(), target(next(withAd)));
        assertTrue(withAd.isFinishing());
    }

    /** Opens PermissionsActivity and its DialogBuilder dialog through the permission button. */
    private Dialog openPermissionDialog(PermissionsActivity activity) {
        activity.findViewById(R.id.permissionButton).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private boolean storedChoice() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("NOTIFICATION", false);
    }

    @Test
    public void perms_buttonOpensListenerSettingsThenHome() {
        // The controller is kept so that pause and resume can be driven after access is granted.
        ActivityController<PermissionsActivity> controller = Robolectric.buildActivity(PermissionsActivity.class).setup();
        PermissionsActivity activity = controller.get();
        assertNull("stays without access", next(activity));
        Dialog dialog = openPermissionDialog(activity);
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = next(activity);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());
        String component = app.getPackageName() + "/" + NotificationService.class.getName();
        // The component is expected both as a top-level extra and inside the fragment-args bundle,
        // under the same key.
        assertEquals(component, settings.getStringExtra(":settings:fragment_args_key"));
        assertEquals(component, settings.getBundleExtra(":settings:show_fragment_args").getString(":settings:fragment_args_key"));
        // Confirming stores NOTIFICATION as true even before access is granted.
        assertTrue(storedChoice());

        grantNotificationAccess();
        // Resuming re-checks access, and with it granted the activity moves on to Home and
        // finishes.
        controller.pause().resume();
        assertEquals(HomeActivity.class.getName(), target(next(activity)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void perms_noSettingsScreenToastsAndStillRecords() {
        // Activity checking is on and nothing answers the settings action, so the launch fails
        // into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        openPermissionDialog(activity).findViewById(R.id.btn_confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Notification service activity not found"));
        assertTrue(storedChoice());
    }

    @Test
    public void dialog_permissionDialogShowsTextsAndCancelOnlyDismisses() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        Dialog dialog = openPermissionDialog(activity);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Notification access", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString().contains("allow notification access"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_icon_container).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_icon).getVisibility());
        assertEquals("Open settings", ((TextView) dialog.findViewById(R.id.btn_confirm)).getText().toString());
        TextView cancel = dialog.findViewById(R.id.btn_cancel);
        assertEquals("Not now", cancel.getText().toString());
        cancel.performClick();
        assertFalse(dialog.isShowing());
        assertNull(next(activity));
        // Cancel only dismisses: nothing is started and no choice is stored.
        assertFalse(storedChoice());
    }
}
