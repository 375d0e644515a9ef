/*
 * Glide target that passes a loaded bitmap, together with the settings fragment's host activity,
 * to DisplayHelper.prepareBitmap, subject to a width check.
 */
package app.settings;

import app.animation.DisplayHelper;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ContextBitmapTarget extends CustomTarget<Bitmap> {

    /**
     * Read when the bitmap arrives, not when the target is built, so hostActivity is taken at that
     * moment.
     */
    public final SettingsFragment fragment;

    public ContextBitmapTarget(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Only bitmaps wider than 300 pixels are passed on. Narrower ones, and exactly 300, are
        // dropped.
        if (bitmap.getWidth() > 300) {
            DisplayHelper.prepareBitmap(this.fragment.hostActivity, bitmap);
        }
    }
}
