/*
 * Glide target that hands each decoded bitmap to DisplayHelper.processBitmap as soon as it is
 * ready.
 */
package app.settings;

import app.animation.DisplayHelper;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class BitmapTarget extends CustomTarget<Bitmap> {

    /**
     * Holds no reference to the bitmap, so there is nothing to release when the load is cleared.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        DisplayHelper.processBitmap(bitmap);
    }
}
