/*
 * Static helpers, most of which forward their arguments to a single Android platform constructor
 * or setter; noOp, skip and idle do nothing.
 */
package app.compat;

public abstract class PlatformCompat {
    public static void noOp() {
    }

    public static void skip() {
    }

    public static android.graphics.Typeface.CustomFallbackBuilder newCustomFallbackBuilder(android.graphics.fonts.FontFamily fontFamily) {
        return new android.graphics.Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static android.graphics.fonts.FontFamily.Builder newFontFamilyBuilder(android.graphics.fonts.Font font) {
        return new android.graphics.fonts.FontFamily.Builder(font);
    }

    public static android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint newHdPerformancePoint() {
        // A fixed performance point of 1280×720 at 60 frames per second.
        return new android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint(int width, int height, int frameRate) {
        return new android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void idle() {
    }

    public static void setIntentIdentifier(android.content.Intent intent, java.lang.String identifier) {
        // On Android Q and later, the identifier takes part in Intent filter equality but not in
        // intent resolution.
        intent.setIdentifier(identifier);
    }

    public static void setSystemFallback(android.graphics.Typeface.CustomFallbackBuilder customFallbackBuilder, java.lang.String familyName) {
        customFallbackBuilder.setSystemFallback(familyName);
    }

    public static void allowCaptureByAll(android.media.AudioAttributes.Builder builder) {
        // Lets any app capture this audio stream.
        builder.setAllowedCapturePolicy(android.media.AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    public static void disableOffloadedPlayback(android.media.AudioTrack.Builder builder) {
        // Requests normal, non-offloaded playback for the built track.
        builder.setOffloadedPlayback(false);
    }

    public static void saveAttributeDataForStyleable(androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.content.Context context, int[] styleable, android.util.AttributeSet attributeSet, android.content.res.TypedArray typedArray) {
        // Passes the caller's attribute data along with a fixed default style attribute and a
        // default style resource of 0.
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 2130968960, 0);
    }
}
