package app.listeners;

import android.media.ImageReader;

import com.zentenix.notification.app2023.iphone14.activites.ScreenshotCaptureActivity;

public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {

    public final int kind;
    public final Object owner;

    public ImageAvailableForwarder(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        // Kind 0 forwards to the screenshot activity. Any other kind expects an OverlayRefreshTask
        // whose target is an ImageCaptureSession.
        switch (this.kind) {
            case 0:
                ((ScreenshotCaptureActivity) this.owner).onImageReady(imageReader);
                return;
            default:
                ((ImageCaptureSession) ((OverlayRefreshTask) this.owner).target).capture.processImage(imageReader);
                return;
        }
    }
}
