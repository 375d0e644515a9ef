/*
 * Runs the three wallpaper screens against a WallpaperServer started from files under
 * stubs/wallpaperserver/data. The app is pointed at the server through the "wallpaper.server"
 * system property, and the previous value is restored afterwards. Volley responses are awaited
 * through AppHost.waitFor, and outcomes are read from activity fields, toasts, dialogs and started
 * intents. A custom WallpaperManager shadow stores the bitmap given to setBitmap in a static field
 * that each test resets. The error paths use a base URL with a "missing/" suffix, an unknown
 * category, a missing image file and a media-store stream that fails on close.
 */
package com.zentenix.notification.app2023.iphone14.background;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.zentenix.notification.app2023.iphone14.AppHost;
import com.zentenix.notification.app2023.iphone14.MyOneApplication;
import com.zentenix.notification.app2023.iphone14.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import wallpaper.WallpaperItem;
import wallpaperserver.WallpaperServer;

/** WCAT, WLIST, WFULL against the stub wallpaper server, and the error paths of the three screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpapersTest.Wallpaper.class)
public class WallpapersTest {
    /** Robolectric 4.18.1's own WallpaperManager shadow names an API 36 class and fails to load on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Last bitmap passed to setBitmap; static because Robolectric creates the shadow
         * instances, and reset in startServer so a bitmap from an earlier test cannot satisfy a
         * later assertion.
         */
        static Bitmap current;
        /**
         * Returns a bare shadowed instance, so the app's getInstance call never reaches the
         * framework shadow.
         */
        @Implementation protected static WallpaperManager getInstance(Context context) { return Shadow.newInstanceOf(WallpaperManager.class); }
        /**
         * Accepted and ignored, so the app's sizing call succeeds with no effect.
         */
        @Implementation protected void suggestDesiredDimensions(int width, int height) {}
        @Implementation protected void setBitmap(Bitmap bitmap) { current = bitmap; }
    }

    private WallpaperServer server;
    private String defaultServer;

    @Before
    public void startServer() throws Exception {
        Wallpaper.current = null;
        // Port 0 lets the server pick a free port; baseUrl() then reports the address actually
        // bound, and every URL in these tests is built from it.
        server = new WallpaperServer(0, new File("stubs/wallpaperserver/data"));
        // Kept so that stopServer can put the property back after each test.
        defaultServer = System.getProperty("wallpaper.server");
        System.setProperty("wallpaper.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Stopping the application's Volley queue ends its threads, so they cannot deliver into
        // the next test; the queue is null when no screen has issued a request.
        if (MyOneApplication.getInstance().requestQueue != null) MyOneApplication.getInstance().requestQueue.stop();
        System.setProperty("wallpaper.server", defaultServer);
        server.stop();
    }

    /** Volley delivers on the main looper from its own threads: idle it until done, for at most 5 s. */
    private static void await(BooleanSupplier done) {
        // waitFor returns false on timeout instead of throwing; the assertion turns that into a
        // failure whose message carries the latest toast, which is where the screens report
        // errors.
        boolean held = AppHost.waitFor(done);
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), held);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity to resumed, and the screens start their requests during that
        // sequence, so the tests only need to wait afterwards.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void categoriesFromServerAndTapOpensCategory() throws Exception { // WCAT
        WallpapersCategoryActivity a = open(WallpapersCategoryActivity.class, null);
        // The adapter is set only once the categories response has been handled, so its presence
        // marks completion.
        await(() -> a.gridView.getAdapter() != null);
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals(View.VISIBLE, a.gridView.getVisibility());
        assertEquals(3, a.gridView.getAdapter().getCount());
        View cell = a.gridView.getAdapter().getView(1, null, a.gridView);
        assertEquals("Ocean", ((TextView) cell.findViewById(R.id.text)).getText().toString());
        // Position 1 and id 1 go to the grid's item click listener, which must start
        // WallpapersActivity with the category's name in both the cid and name extras.
        a.gridView.performItemClick(cell, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WallpapersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ocean", next.getStringExtra("cid"));
        assertEquals("Ocean", next.getStringExtra("name"));
    }

    @Test
    public void categoryServerErrorSaysTryAgain() throws Exception {
        // With "missing/" appended, every request path is not found on the server, so the error
        // listener runs and both the spinner and the grid end hidden.
        System.setProperty("wallpaper.server", server.baseUrl() + "missing/");
        WallpapersCategoryActivity a = open(WallpapersCategoryActivity.class, null);
        awaitToast("Try Again in Few minutes");
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals(View.GONE, a.gridView.getVisibility());
    }

    /**
     * Both extras carry the same value; the screen's title is taken from it, as the assertion that
     * follows shows.
     */
    private static Intent category(String cid) {
        return new Intent().putExtra("cid", cid).putExtra("name", cid);
    }

    @Test
    public void wallpapersOfCategoryAndTapOpensFullView() throws Exception { // WLIST
        WallpapersActivity a = open(WallpapersActivity.class, category("Ocean"));
        await(() -> a.gridView.getAdapter() != null);
        assertEquals("Ocean", a.getTitle().toString());
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals(2, a.gridView.getAdapter().getCount());
        // Image URLs are built from the server's base URL, so they include the port chosen for
        // this run.
        String image = ((WallpaperItem) a.gridView.getAdapter().getItem(1)).image;
        assertEquals(server.baseUrl() + "images/Ocean/wallpaper2.png", image);
        // A null view is enough here because the listener finds the item by position.
        a.gridView.performItemClick(null, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FullScreenViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(image, next.getStringExtra("image"));
    }

    @Test
    public void wallpapersServerErrorAndStatusNotTrue() throws Exception {
        String base = server.baseUrl();
        System.setProperty("wallpaper.server", base + "missing/");
        WallpapersActivity failed = open(WallpapersActivity.class, category("Ocean"));
        awaitToast("Try Again in Few minutes");
        assertEquals(View.GONE, failed.progressBar.getVisibility());
        // An unknown category answers status "false": nothing is shown and the spinner stays.
        Set<String> finished = new HashSet<>();
        // The queue exists by this point because the first screen's request created it.
        MyOneApplication.getInstance().requestQueue.addRequestFinishedListener(r -> finished.add(r.getUrl()));
        System.setProperty("wallpaper.server", base);
        WallpapersActivity a = open(WallpapersActivity.class, category("Unknown"));
        // The awaited URL must equal the one WallpapersActivity builds for cid "Unknown", or the
        // wait times out.
        await(() -> finished.contains(base + "getWallpapers.php?cid=Unknown"));
        assertNull(a.gridView.getAdapter());
        assertTrue(a.items.isEmpty());
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
    }

    private FullScreenViewActivity fullView(String file) {
        return open(FullScreenViewActivity.class, new Intent().putExtra("image", server.baseUrl() + "images/" + file));
    }

    private static void click(Activity a, int id) {
        // Resetting toasts first means that a later getTextOfLatestToast reflects only what this
        // click produced.
        ShadowToast.reset();
        a.findViewById(id).performClick();
    }

    @Test
    public void fullViewSetsSavesAndShares() throws Exception { // WFULL
        FullScreenViewActivity a = fullView("Ocean/wallpaper1.png");
        // bitmap is set once the image download has completed and the ImageView has been filled.
        await(() -> a.bitmap != null);
        assertSame(a.bitmap, ((BitmapDrawable) a.imageView.getDrawable()).getBitmap());

        click(a, R.id.setWallpaperButton);
        // The progress dialog shows at once while setting continues asynchronously; the test waits
        // for both the toast and the dismissal before checking the shadow's bitmap.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        awaitToast("Wallpaper set");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertSame(a.bitmap, Wallpaper.current);

        click(a, R.id.saveWallpaperButton);
        // The save toast's text is the new file's name, which is then resolved under
        // Pictures/Awesome Wallpapers.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Awesome Wallpapers/" + ShadowToast.getTextOfLatestToast());
        // The name must have the form "Wallpaper-" plus digits plus ".jpg", and the file must be
        // non-empty.
        assertTrue(saved.getName().matches("Wallpaper-\\d+\\.jpg") && saved.length() > 0);

        // Robolectric's media store numbers entries 1, 2, ...; its file streams need JDK module access that tests lack,
        // so the entries' streams are supplied here. An entry it cannot write is not shared.
        Uri media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry = ContentUris.withAppendedId(media, 2);
        ShadowContentResolver store = shadowOf(a.getContentResolver());
        // Entry 1 gets a stream whose close throws, so the first share fails with the
        // file-not-found toast. The second share inserts entry 2, which writes into the byte
        // buffer.
        store.registerOutputStream(ContentUris.withAppendedId(media, 1), new OutputStream() {
            @Override public void write(int b) {}
            @Override public void close() throws IOException { throw new IOException("full"); }
        });
        click(a, R.id.shareWallpaperButton);
        awaitToast("File not found! try again.");
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        store.registerOutputStream(entry, image);
        click(a, R.id.shareWallpaperButton);
        // Sharing starts a chooser, whose EXTRA_INTENT holds the SEND intent with the media
        // entry's URI as its stream.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(entry, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // A non-empty buffer shows that the image bytes were written into the supplied stream.
        assertTrue(image.size() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void missingFileSaysTryAgainAndNothingToSet() throws Exception {
        // none.png is not on the server, so the download fails with the try-again toast and bitmap
        // stays null.
        FullScreenViewActivity a = fullView("Ocean/none.png");
        awaitToast("Try Again in Few minutes");
        click(a, R.id.setWallpaperButton);
        // With no bitmap, the set button shows its toast synchronously, opens no dialog and sends
        // nothing to the wallpaper shadow.
        assertEquals("File not found! try again.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(Wallpaper.current);
    }
}
