/*
 * Runnable that passes its stored h0_2 instance to one of four static methods, chosen by a mode
 * that never changes after construction, so every run repeats the same call.
 */
package app.callbacks;

import com.applovin.impl.h0_2;

public final class QuadActionRunnable
        implements Runnable
{

    public final int mode;
    public final h0_2 target;

    // mode 0 = m(), mode 1 = k(), mode 2 = l(), any other mode = j()
    public QuadActionRunnable(h0_2 instance, int code)
    {
        mode = code;
        target = instance;
    }

    @Override
    public final void run()
    {
        switch (mode) {
            case 0: h0_2.m(target); break;
            case 1: h0_2.k(target); break;
            case 2: h0_2.l(target); break;
            default: h0_2.j(target); break;
        }
    }
}
