package app.settings;

import app.animation.DisplayHelper;
import app.image.LoadTarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class BitmapTarget extends LoadTarget {

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        // Every loaded bitmap is cached, with no width check.
        Bitmap bitmap = (Bitmap) obj;
        DisplayHelper.cacheBitmap(bitmap);
    }
}
