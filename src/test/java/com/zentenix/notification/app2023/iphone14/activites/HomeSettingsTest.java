/*
 * Tests that drive HomeActivity and its SettingsFragment by clicking the fragment's views, then
 * check preferences, started intents, dialogs and toasts. setUp registers two launcher apps,
 * clears any leftover splash interstitial, builds and idles Home, and looks up the
 * SettingsFragment and its root view. click() taps a view by id and idles the main looper, so work
 * posted by a tap is done before the assertions. nextStarted() pops Home's next started intent and
 * turns it into a comparable string. Ad state is held in static fields shared by all tests, and
 * tearDown resets it.
 */
package com.zentenix.notification.app2023.iphone14.activites;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.skydoves.colorpickerview.ColorPickerView;
import com.zentenix.notification.app2023.iphone14.AppHost;
import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;
import com.zentenix.notification.app2023.iphone14.background.WallpapersCategoryActivity;
import com.zentenix.notification.app2023.iphone14.services.DirectCallDetectionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.animation.DisplayHelper;
import app.settings.SettingsFragment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** HomeActivity and its settings page, driven through the views a user touches. */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private SettingsFragment fragment;
    private View page;
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // Labelled "Camera" and "Phone", these are the apps Home should store under CAMERA_PKG and
        // PHONE_PKG.
        AppListsTest.addLauncher("com.example.cam", "Camera");
        AppListsTest.addLauncher("com.example.dial", "Phone");
        SplashLaunchActivity.adMobInterstitialAd = null; // no splash ad left over from another test
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Idled so work Home posts during setup, such as the launcher scan and the page fragments,
        // is finished before the fragment is looked up.
        ShadowLooper.idleMainLooper();
        home = controller.get();
        fragment = (SettingsFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingsFragment).findFirst().orElse(null);
        // fragment is null, and this line throws, if no SettingsFragment was attached.
        page = fragment.getView();
    }

    @After
    public void tearDown() {
        MobileAds.fillNextLoad = false;
        SplashLaunchActivity.adMobInterstitialAd = null;
        SplashLaunchActivity.pendingIntent = null;
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String nextStarted() {
        Intent i = shadowOf(home).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() + " " + i.getData() : i.getComponent().getClassName();
    }

    @Test // HOME
    public void pagesFollowTheBottomNavigationAndTheLauncherIsScanned() {
        assertEquals(View.VISIBLE, home.content.getVisibility());
        assertEquals(View.GONE, home.loadingView.getVisibility());
        // Two pages: Home's pager holds two items.
        assertEquals(2, home.viewPager.getAdapter().getItemCount());
        assertEquals("com.example.cam", prefs.getString("CAMERA_PKG", null));
        assertEquals("com.example.dial", prefs.getString("PHONE_PKG", null));
        shadowOf(home.getPackageManager()).removeActivity(new ComponentName("com.example.dial", "com.example.dial.Main")); // a phone app labelled in another language
        AppListsTest.addLauncher("com.example.dialler", "Telefon");
        // A second Home rescans the launcher apps; the first Home is left running.
        Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("found by its activity's class name", "com.example.dialler", prefs.getString("PHONE_PKG", null));
        // Home also starts DirectCallDetectionService, read from the application's started
        // services.
        assertEquals(DirectCallDetectionService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // Moving the pager checks the matching bottom item and unchecks the first; selecting an
        // item moves the pager back.
        home.viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertTrue(home.bottomNavigation.getMenu().getItem(1).isChecked());
        assertFalse(home.bottomNavigation.getMenu().getItem(0).isChecked());
        home.bottomNavigation.setSelectedItemId(home.bottomNavigation.getMenu().getItem(0).getItemId());
        ShadowLooper.idleMainLooper();
        assertEquals(0, home.viewPager.getCurrentItem());
        // The third item opens WallpapersCategoryActivity instead of a page, so the pager stays on
        // 0.
        home.bottomNavigation.setSelectedItemId(home.bottomNavigation.getMenu().getItem(2).getItemId());
        assertEquals(WallpapersCategoryActivity.class.getName(), nextStarted());
        assertEquals(0, home.viewPager.getCurrentItem());
    }

    @Test // TOGGLES, CAMERA, and a radio id no branch matches
    public void togglesAndRadioGroupsWriteTheirKeys() {
        int[] toggles = {R.id.gesture_toggle, R.id.lock_screen_toggle, R.id.full_screen_toggle, R.id.merge_toggle, R.id.iphone_call_toggle};
        String[] keys = {"CONTROL_GESTURE", "SHOW_IN_LOCK", "SHOW_IN_FULL_SCREEN", "AUTO_CLOSE_NOTI", "IPHONE_CALL"};
        // What each key reads as when unset; one tap must store the opposite, e.g. CONTROL_GESTURE
        // goes from true to false.
        boolean[] defaults = {true, true, false, false, false};
        for (int i = 0; i < toggles.length; i++) {
            click(toggles[i]);
            assertEquals(keys[i], !defaults[i], prefs.getBoolean(keys[i], defaults[i]));
        }
        // The ids do not map to values in order: radioButton3, 2, 1 give counts 3, 2, 1, while
        // radioButton11, 31, 21 give positions 1, 3, 2. The last tap in each group leaves
        // CAM_COUNT 1 and CAM_POS 2, which the checks after clearCheck expect.
        int[][] radios = {{R.id.radioButton3, R.id.radioButton2, R.id.radioButton1}, {R.id.radioButton11, R.id.radioButton31, R.id.radioButton21}};
        int[][] values = {{3, 2, 1}, {1, 3, 2}};
        String[] camKeys = {"CAM_COUNT", "CAM_POS"};
        for (int g = 0; g < 2; g++) {
            for (int i = 0; i < 3; i++) {
                click(radios[g][i]);
                assertEquals(camKeys[g], values[g][i], prefs.getInt(camKeys[g], 0));
            }
        }
        ((RadioGroup) page.findViewById(R.id.radioGroup1)).clearCheck(); // checked id -1: the stored count stays
        ((RadioGroup) page.findViewById(R.id.radioGroup2)).clearCheck();
        assertEquals(1, prefs.getInt("CAM_COUNT", 0));
        assertEquals(2, prefs.getInt("CAM_POS", 0));
    }

    @Test // STEPPERS: label and key move together and stop at 0..20 / 24..40; a non-number label throws, nothing stored
    public void steppersStopAtTheirBounds() {
        // Each row is {label, add button, subtract button, maximum, minimum}, so k = 1 (add) is
        // checked against index 3 and k = 2 (subtract) against index 4. Twenty-five taps exceed
        // both spans (20 and 16), so the label must stop at the bound.
        int[][] steppers = {{R.id.size_y_position, R.id.size_y_position_add, R.id.size_y_position_subtract, 20, 0},
                {R.id.size_height, R.id.size_height_add, R.id.size_height_subtract, 40, 24}};
        String[] keys = {"Y_POS", "Y_HEIGHT"};
        for (int s = 0; s < 2; s++) {
            TextView label = page.findViewById(steppers[s][0]);
            for (int k = 1; k <= 2; k++) {
                for (int i = 0; i < 25; i++) click(steppers[s][k]);
                assertEquals(String.valueOf(steppers[s][k + 2]), label.getText().toString());
                assertEquals(steppers[s][k + 2], prefs.getInt(keys[s], -1));
            }
        }
        ((TextView) page.findViewById(R.id.size_y_position)).setText("");
        assertThrows(NumberFormatException.class, () -> click(R.id.size_y_position_add));
        assertEquals(0, prefs.getInt("Y_POS", -1));
    }

    private ColorPickerView openPicker(int row) {
        click(row);
        // The colour row opens a dialog, which must be showing before its picker is searched for.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // A fixed opaque colour reported as from the user; returning the picker lets callers read
        // the colour it now holds.
        picker.fireColorListener(0xFF2040C0, true); // as a touch on the palette does
        return picker;
    }

    private static <T> T find(View v, Class<T> type) {
        // Depth-first over the view tree; the first view of the type wins, and null means none.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private void press(Dialog dialog, int which) {
        // The dialog may be either the framework or the AppCompat AlertDialog; each is cast to its
        // own class to reach getButton.
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(which).performClick();
        else ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test // TILES: confirm stores the picked colour, cancel only dismisses
    public void tilesPickerConfirmStoresTheColourCancelDismisses() {
        // Seeded with 1, so both a write and the lack of one can be told apart.
        prefs.edit().putInt("WALLPAPER_COLOR", 1).apply();
        openPicker(R.id.employeeList);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Negative closes the dialog and leaves the seeded 1 untouched.
        press(dialog, Dialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(1, prefs.getInt("WALLPAPER_COLOR", 0));

        int shown = openPicker(R.id.employeeList).getColor();
        press(ShadowDialog.getLatestDialog(), Dialog.BUTTON_POSITIVE);
        // The picker's colour differs from the seed, so the next check proves a write happened.
        assertNotEquals(1, shown);
        assertEquals(shown, prefs.getInt("WALLPAPER_COLOR", 0));
    }

    private Dialog pickIconColour() {
        // Confirming stores default_color and tints iv_color with that colour using SRC_ATOP.
        int shown = openPicker(R.id.nullableRl).getColor();
        Dialog picker = ShadowDialog.getLatestDialog();
        press(picker, Dialog.BUTTON_POSITIVE);
        assertEquals(shown, prefs.getInt("default_color", 0));
        assertEquals(new PorterDuffColorFilter(shown, PorterDuff.Mode.SRC_ATOP), ((ImageView) page.findViewById(R.id.iv_color)).getColorFilter());
        Dialog latest = ShadowDialog.getLatestDialog();
        // Returns the dialog that opened after the picker, the rating dialog in the test below, or
        // null when none took its place.
        return latest == picker ? null : latest;
    }

    @Test // ROWS: icon colour + one-time rating dialog (cancel, rating 0, rating 5), image pick, overlay permission
    public void colourRowsAndTheRatingDialog() {
        AlertDialog rating = (AlertDialog) pickIconColour();
        // Negative only closes the rating dialog.
        press(rating, Dialog.BUTTON_NEGATIVE);
        assertFalse(rating.isShowing());
        assertTrue(prefs.getBoolean("RATING_DIALOUGE_ONETIME", true)); // cancel leaves the prompt due

        rating = (AlertDialog) pickIconColour();
        // With no stars set, positive keeps the dialog open, shows a toast and starts nothing.
        press(rating, Dialog.BUTTON_POSITIVE); // no stars
        assertTrue(rating.isShowing());
        assertEquals("Please rate 5 star.!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(5);
        // Five stars: positive closes the dialog, opens the store page for this package and clears
        // the one-time flag.
        press(rating, Dialog.BUTTON_POSITIVE);
        assertFalse(rating.isShowing());
        assertEquals("android.intent.action.VIEW market://details?id=" + home.getPackageName(), nextStarted());
        assertFalse(prefs.getBoolean("RATING_DIALOUGE_ONETIME", true));
        // With the flag cleared, confirming a colour again brings no rating dialog.
        assertNull(pickIconColour()); // shown once only

        assertEquals(Intent.ACTION_PICK, answer(R.id.cameraColor, Activity.RESULT_CANCELED).getAction()); // no picture chosen
        for (boolean granted : new boolean[] {true, false}) { // the result follows the permission, not the result code
            ShadowSettings.setCanDrawOverlays(granted);
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, answer(R.id.tiles_color_row, Activity.RESULT_CANCELED).getAction());
            // The default is the opposite of the expected value, so the assertion cannot pass on
            // the default alone.
            assertEquals(granted, prefs.getBoolean("Lockscreen", !granted));
        }
    }

    /** A gallery provider: the picked image's row gives its file path in MediaStore's _data column. */
    public static class Gallery extends ContentProvider {
        /**
         * Set before the provider is queried; each query returns this path.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
            // One row holding one value, so it serves a projection of exactly one column such as
            // _data; more columns would not fit the row.
            MatrixCursor c = new MatrixCursor(cols);
            c.addRow(new Object[] {path});
            return c;
        }
        /**
         * The fixed type marks any requested URI as a PNG.
         */
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test // ROWS: the picture chosen in the gallery is loaded (Glide) and kept for the island
    public void pickedImageIsLoaded() throws Exception {
        File png = File.createTempFile("picked", ".png");
        png.deleteOnExit();
        // A real 400x200 PNG on disk, so the width checked at the end can only come from decoding
        // this file.
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        Gallery.path = png.getPath();
        // Registered under the authority used in the result URI below, so the content resolver
        // routes that URI to this provider.
        Robolectric.buildContentProvider(Gallery.class).create("com.example.gallery");
        // Cleared so the wait below sees a bitmap from this pick and not one left by another test.
        DisplayHelper.processedBitmap = null;
        click(R.id.cameraColor);
        Intent pick = shadowOf(home).peekNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.gallery/images/1")));
        // Waits until the processed bitmap has been set before its width is read.
        AppHost.waitFor(() -> DisplayHelper.processedBitmap != null);
        // 400 matches the saved PNG's width.
        assertEquals(400, DisplayHelper.processedBitmap.getWidth());
    }

    /** Clicks a row that starts an activity for a result and answers it as that activity would. */
    private Intent answer(int row, int resultCode) {
        click(row);
        // Peeked rather than popped, so the started intent can be handed to receiveResult as the
        // request being answered.
        Intent started = shadowOf(home).peekNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(started, resultCode, null);
        // Pops the answered request so the next answer() peeks only the intent its own click
        // started.
        shadowOf(home).getNextStartedActivityForResult();
        return started;
    }

    @Test // LINKS
    public void privacyAndOwnAppsRowsOpenViewIntents() {
        click(R.id.privacyPolicyRL);
        // Privacy policy opens a Play Store https link through an implicit VIEW intent.
        assertTrue(nextStarted().startsWith("android.intent.action.VIEW https://play.google.com/"));
        click(R.id.settingLayoutOwnApps);
        Intent own = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, own.getAction());
        // The own-apps link is sent to Chrome's package.
        assertEquals("com.android.chrome", own.getPackage());
        shadowOf(home.getApplication()).checkActivities(true); // no browser here: the tap does nothing
        click(R.id.settingLayoutOwnApps);
    }

    @Test // SCREENS and HELP: each row opens its screen with no ad, one after the ad; Help's back closes it
    public void rowsOpenTheirScreens() {
        // With no interstitial loaded, each row starts its screen at once.
        int[] rows = {R.id.settingLayoutFilter, R.id.settingLayoutFilterApps, R.id.faceIdSettingLayout, R.id.edgeLightSettingsLayout, R.id.settingLayoutHelp};
        Class<?>[] screens = {AppsListActivity.class, AppsFilterListActivity.class, FaceIDSettingsActivity.class, EdgeLightingSettingsActivity.class, HelpActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            assertEquals(screens[i].getName(), nextStarted());
        }

        for (int i = 0; i < 4; i++) { // with an ad loaded, each screen opens once the ad is dismissed
            MobileAds.fillNextLoad = true;
            controller.pause().resume(); // back on Home: onResume loads a new interstitial
            ShadowLooper.idleMainLooper();
            assertNotNull(fragment.mInterstitialAd);
            // Clicked without click() so the looper is not idled: nothing is started until the ad
            // shows and is dismissed while idling, after which the fragment's interstitial is
            // cleared.
            page.findViewById(rows[i]).performClick();
            assertNull(shadowOf(home).getNextStartedActivity()); // the ad shows first
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i].getName(), nextStarted());
            assertNull(fragment.mInterstitialAd);
        }

        click(R.id.settingLayoutHelp);
        // Help is built from the intent Home started, as the system would launch it.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        help.findViewById(R.id.help_back).performClick();
        assertTrue(help.isFinishing());

        MobileAds.fillNextLoad = true; // the splash's interstitial is loaded: Help opens once it is dismissed
        Robolectric.buildActivity(SplashLaunchActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull(SplashLaunchActivity.adMobInterstitialAd);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // Started intents left by the splash are drained first, so nextStarted() sees only the one
        // this tap starts.
        click(R.id.settingLayoutHelp);
        assertEquals(HelpActivity.class.getName(), nextStarted());
    }
}
