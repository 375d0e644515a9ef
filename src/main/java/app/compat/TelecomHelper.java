package app.compat;

import android.view.WindowManager;

/**
 * Window settings for the app's overlays: lets them reach into the display cutout (API 28+).
 */
public final class TelecomHelper {

    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
