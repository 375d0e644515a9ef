/*
 * Runnable that hands its stored j4_2 instance to one of two static methods, picked by a mode set
 * once at construction, so every run repeats the same call.
 */
package app.callbacks;

import com.applovin.impl.j4_2;

public final class DualActionRunnable
        implements Runnable
{

    public final int mode;
    public final j4_2 target;

    // mode 0 = a(), any other mode = b()
    public DualActionRunnable(j4_2 instance, int code)
    {
        mode = code;
        target = instance;
    }

    @Override
    public final void run()
    {
        switch (mode) {
            case 0: j4_2.a(target); break;
            default: j4_2.b(target); break;
        }
    }
}
