package app.listeners;

import android.os.Handler;
import android.os.Looper;

import com.zentenix.notification.app2023.iphone14.activites.ScreenshotCaptureActivity;

public final class LooperThread extends Thread {

    public final ScreenshotCaptureActivity activity;

    public LooperThread(ScreenshotCaptureActivity screenshotCaptureActivity) {
        this.activity = screenshotCaptureActivity;
    }

    @Override
    public final void run() {
        // prepare must come first because new Handler() binds to this thread's looper.
        // backgroundHandler is set only once this thread runs, and loop blocks until the looper
        // quits.
        Looper.prepare();
        this.activity.backgroundHandler = new Handler();
        Looper.loop();
    }
}
