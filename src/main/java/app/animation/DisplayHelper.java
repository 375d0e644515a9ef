package app.animation;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import wallpaper.PackagePrefs;

/**
 * Screen and bitmap helpers of the wallpaper screens. context is the Activity it was made for, and
 * preferences the default-preferences PackagePrefs.
 */
public final class DisplayHelper {
    public Object context;
    public Object preferences;
    /** The last bitmap handed to processBitmap. */
    public static Bitmap processedBitmap;

    public DisplayHelper(Activity activity) {
        this.context = activity;
        this.preferences = new PackagePrefs(activity, 0);
    }

    /** Library file lock merged into this class: only app.sync.NamedLock (library code) makes it, by name. */
    public DisplayHelper(String name) {
    }

    /** Screen width in pixels. */
    public final int getScreenWidth() {
        return ((Context) context).getResources().getDisplayMetrics().widthPixels;
    }

    /** Asks the wallpaper service for a wallpaper of the bitmap's size before it is set. */
    public static void prepareBitmap(Context context, Bitmap bitmap) {
        WallpaperManager.getInstance(context).suggestDesiredDimensions(bitmap.getWidth(), bitmap.getHeight());
    }

    /** Keeps the bitmap for the app and readies it for drawing. */
    public static void processBitmap(Bitmap bitmap) {
        processedBitmap = bitmap;
        bitmap.prepareToDraw();
    }
}
