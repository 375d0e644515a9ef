// Stand-in for a library image-capture helper (renamed; nothing in the app creates it): only the members the merged library code calls.
package app.listeners;

public class ImageCaptureSession {
    public ImageCaptureSession.Capture capture;
    public static class Capture { public void processImage(android.media.ImageReader r){} }
}
