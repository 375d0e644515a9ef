package common;

import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import app.animation.DisplayHelper;
import wallpaper.SaveWallpaperTask;

import java.io.File;

import app.calls.NotificationGestureCallback;

import com.zentenix.notification.app2023.iphone14.services.MAccessibilityService;

/**
 * A Runnable posted for later whose job is picked by kind; receiver and argument are cast per kind.
 */
public final class DelayedActionTask implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DelayedActionTask(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // Share the wallpaper stored in MediaStore (argument is its Uri). Mode 1 posts no
                // DismissTask, so its progress dialog is dismissed here.
                ((SaveWallpaperTask) receiver).dialog.dismiss();
                ((SaveWallpaperTask) receiver).activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, (Uri) argument), null));
                return;
            case 2: {
                // The wallpaper was saved to argument (a File): make it visible to the gallery.
                Context context = (Context) ((DisplayHelper) receiver).context;
                MediaScannerConnection.scanFile(context, new String[]{((File) argument).getAbsolutePath()}, null, null);
                Toast.makeText(context, ((File) argument).getName(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 7: {
                // Auto-close: a short upward swipe from the top of the screen pushes the system's
                // heads-up call notification away; when it completes, NotificationGestureCallback
                // opens the notification (argument) in the island.
                MAccessibilityService service = (MAccessibilityService) receiver;
                float x = service.getResources().getDisplayMetrics().widthPixels / 2f;
                Path path = new Path();
                path.moveTo(x, 200f);
                path.lineTo(x, 0f);
                GestureDescription gesture = new GestureDescription.Builder().addStroke(new GestureDescription.StrokeDescription(path, 0, 100)).build();
                service.dispatchGesture(gesture, new NotificationGestureCallback(this), null);
                return;
            }
            default:
        }
    }
}
