/*
 * Checks that a frame drawn into ScreenshotCaptureActivity's ImageReader reaches onImageReady on
 * the background handler's looper. It also checks that the resulting bitmap matches the reader's
 * size and is then shown in the preview ImageView. A call with no pending image must leave both
 * the screenshot field and the preview empty. Each test gets a freshly set-up activity, which
 * tearDown takes through pause, stop and destroy.
 */
package com.zentenix.notification.app2023.iphone14.activites;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Surface;

import com.zentenix.notification.app2023.iphone14.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** SHOT: ImageReader frames reach onImageReady on the activity's looper thread. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotCaptureActivityTest {
    private ActivityController<ScreenshotCaptureActivity> controller;
    private ScreenshotCaptureActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the reader and the handler exist before any
        // test reads them.
        controller = Robolectric.buildActivity(ScreenshotCaptureActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void frameReachesOnImageReadyThroughLooperThread() throws Exception {
        // The looper must be a live thread other than main; on the main looper the frame would
        // only arrive when the test idles it, which this test never does.
        Looper looper = activity.backgroundHandler.getLooper();
        assertNotSame(Looper.getMainLooper(), looper);
        assertTrue(looper.getThread().isAlive());
        Surface surface = activity.imageReader.getSurface();
        // Locking, drawing on and posting the reader's own surface is what queues an image in the
        // reader.
        Canvas canvas = surface.lockCanvas(null);
        canvas.drawColor(Color.RED);
        surface.unlockCanvasAndPost(canvas);
        // The main looper is not run here: only the looper thread can deliver the frame.
        for (int i = 0; i < 250 && activity.screenshot == null; i++) Thread.sleep(20);
        Bitmap shot = activity.screenshot;
        assertNotNull("frame reached onImageReady", shot);
        assertEquals(activity.imageReader.getWidth(), shot.getWidth());
        assertEquals(activity.imageReader.getHeight(), shot.getHeight());
        // The looper thread then posts the bitmap to the screen.
        AppHost.waitFor(() -> activity.preview.getDrawable() != null);
        assertSame(shot, ((BitmapDrawable) activity.preview.getDrawable()).getBitmap());
    }

    @Test
    public void noImageAvailableIsIgnored() {
        // Called directly with nothing queued, so onImageReady must treat the missing image as a
        // no-op; idling the main looper afterwards shows that no deferred preview update was
        // posted either.
        activity.onImageReady(activity.imageReader);
        assertNull(activity.screenshot);
        ShadowLooper.idleMainLooper();
        assertNull(activity.preview.getDrawable());
    }
}
