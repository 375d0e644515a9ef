/*
 * Animation curves chosen by kind: kind 0 is a damped cosine wave, and any other kind is a quintic
 * ease-out that maps 0 to 0 and 1 to 1.
 */
package app.ads;

public final class MotionInterpolator implements android.view.animation.Interpolator {
    public final int kind;

    public MotionInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float input) {
        switch (this.kind) {
            case 0:
                // Damped oscillation settling at 1.
                return (float) (1.0d + ((-1.0d) * java.lang.Math.pow(java.lang.Math.E, ((-input) / 0.5d))) * java.lang.Math.cos(15.0d * input));
            default:
                // Quintic ease-out.
                return 1.0f + (((((input - 1.0f) * (input - 1.0f)) * (input - 1.0f)) * (input - 1.0f)) * (input - 1.0f));
        }
    }

}
