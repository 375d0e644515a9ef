/*
 * Describes one segment of an animated value: a start and end value, the frame where the segment
 * starts and optionally where it ends, and the interpolators that shape the change. Start and end
 * progress give the segment's frame positions as fractions of the owning composition's frame
 * range; each is computed once and then cached. Keyframes built without a composition span
 * progress 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import values.AnimatedValue;
import values.LottieComposition;

public class Keyframe {
    public final LottieComposition composition;
    public final Object startValue;
    /**
     * Not final, unlike startValue, so it can be filled in after construction.
     */
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * Null means the segment runs to the end of the composition, as getEndProgress shows.
     */
    public Float endFrame;
    public float startValueFloat = -3.9876458E06f;
    public float endValueFloat = -3.9876458E06f;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;
    /**
     * Float.MIN_VALUE marks the progress as not yet computed; the getters replace it on first use.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    @Nullable public PointF pathCp1 = null;
    @Nullable public PointF pathCp2 = null;

    public Keyframe(
            LottieComposition composition,
            @Nullable Object startValue,
            @Nullable Object endValue,
            @Nullable Interpolator interpolator,
            float startFrame,
            @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(
            LottieComposition composition,
            @Nullable Object startValue,
            @Nullable Object endValue,
            @Nullable Interpolator interpolator,
            @Nullable Interpolator xInterpolator,
            @Nullable Interpolator yInterpolator,
            float startFrame,
            @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(
            LottieComposition composition,
            @Nullable Object startValue,
            @Nullable Object endValue,
            @Nullable Interpolator xInterpolator,
            @Nullable Interpolator yInterpolator,
            float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Constant keyframe: the same value at both ends, frames spanning Float.MIN_VALUE to
     * Float.MAX_VALUE, and no interpolator, so isStatic returns true.
     */
    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(AnimatedValue startValue, AnimatedValue endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        // Without a composition, the segment always ends at full progress.
        if (composition == null) {
            return 1f;
        }

        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Start progress plus the segment's length as a share of the composition. With
                // composition frames 0 to 100, startFrame 25 and endFrame 50, this is 0.25 + 0.25
                // = 0.5. The result is cached, so setting endFrame after the first call does not
                // change it.
                endProgress =
                        (float) (getStartProgress()
                                + (double) (endFrame - startFrame)
                                        / (composition.endFrame - composition.startFrame));
            }
        }

        return endProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }

        if (startProgress == Float.MIN_VALUE) {
            // Composition frames 0 to 100 and startFrame 25 give 0.25. The division is
            // floating-point, so a composition whose start and end frames are equal yields NaN or
            // infinity instead of throwing.
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }

        return startProgress;
    }

    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{"
                + "startValue="
                + startValue
                + ", endValue="
                + endValue
                + ", startFrame="
                + startFrame
                + ", endFrame="
                + endFrame
                + ", interpolator="
                + interpolator
                + '}';
    }
}
