package app.settings;

import app.animation.DisplayHelper;
import app.image.LoadTarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ContextBitmapTarget extends LoadTarget {

    public final SettingsFragment fragment;

    public ContextBitmapTarget(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // Only bitmaps wider than 300 pixels are stored. Narrower ones, and exactly 300, are
        // dropped.
        if (bitmap.getWidth() > 300) {
            DisplayHelper.storeBitmap(this.fragment.getHostContext(), bitmap);
        }
    }
}
