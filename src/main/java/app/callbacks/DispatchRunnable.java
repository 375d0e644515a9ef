/*
 * Defers one of three static calls on an e1_2 until run(); modes 0 and 1 choose their own call and
 * any other mode runs the third, so an instance repeats the same step each time.
 */
package app.callbacks;

import com.applovin.impl.e1_2;

/**
 * Runs one of three actions on the target, chosen by {@code mode}.
 */
public final class DispatchRunnable implements Runnable {

    public final int mode;
    public final e1_2 target;

    public DispatchRunnable(e1_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                e1_2.d(target);
                return;
            case 1:
                e1_2.h(target);
                return;
            default:
                e1_2.f(target);
                return;
        }
    }
}
