package com.zentenix.notification.app2023.iphone14.activites;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ImageAvailableForwarder;
import app.listeners.LooperThread;

/**
 * Receives screen frames through an ImageReader whose callbacks run on a looper thread
 * (LooperThread); each frame becomes the bitmap shown on the screen.
 */
public class ScreenshotCaptureActivity extends AppCompatActivity {

    public volatile Handler backgroundHandler;
    public ImageReader imageReader;
    public ImageView preview;
    public volatile Bitmap screenshot;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.preview = new ImageView(this);
        setContentView(this.preview);
        new LooperThread(this).start();
        // The looper thread sets backgroundHandler as soon as it runs.
        while (this.backgroundHandler == null) {
            SystemClock.sleep(1);
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        this.imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        this.imageReader.setOnImageAvailableListener(new ImageAvailableForwarder(this, 0), this.backgroundHandler);
    }

    /** Runs on the looper thread for each new frame. */
    public void onImageReady(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        // No frame waiting (already taken): nothing to do.
        if (image == null) {
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            try {
                Image.Plane plane = image.getPlanes()[0];
                // Rows may be padded, so the buffer is copied at its row width and then cropped.
                Bitmap padded = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), image.getHeight(), Bitmap.Config.ARGB_8888);
                padded.copyPixelsFromBuffer(plane.getBuffer());
                bitmap = Bitmap.createBitmap(padded, 0, 0, image.getWidth(), image.getHeight());
            } catch (RuntimeException e) {
                // The frame's pixels could not be read: the bitmap stays blank.
                e.printStackTrace();
            }
            this.screenshot = bitmap;
            // Shown on the UI thread.
            Bitmap shown = bitmap;
            this.preview.post(() -> this.preview.setImageBitmap(shown));
        } finally {
            image.close();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.imageReader.close();
        this.backgroundHandler.getLooper().quitSafely();
    }
}
