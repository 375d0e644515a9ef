/*
 * Defers one of three static calls on an f4_2 until run(); modes 0 and 1 choose their own call and
 * any other mode runs the third, so an instance repeats the same step each time.
 */
package app.callbacks;

import com.applovin.impl.f4_2;

/**
 * Runs one of three actions on the target, chosen by {@code mode}.
 */
public final class StepRunnable implements Runnable {

    public final int mode;
    public final f4_2 target;

    public StepRunnable(f4_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                f4_2.a(target);
                return;
            case 1:
                f4_2.g(target);
                return;
            default:
                f4_2.c(target);
                return;
        }
    }
}
