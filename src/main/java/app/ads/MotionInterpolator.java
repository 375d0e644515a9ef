package app.ads;

public final class MotionInterpolator implements android.view.animation.Interpolator {
    public final int kind;

    public MotionInterpolator(int i) {
        this.kind = i;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.kind) {
            case 0:
                // Damped oscillation settling at 1.
                return (float) (1.0d + ((-1.0d) * java.lang.Math.pow(2.718281828459045d, ((-f) / 0.5d))) * java.lang.Math.cos(15.0d * f));
            default:
                // Quintic ease-out.
                return 1.0f + (((((f - 1.0f) * (f - 1.0f)) * (f - 1.0f)) * (f - 1.0f)) * (f - 1.0f));
        }
    }

}
