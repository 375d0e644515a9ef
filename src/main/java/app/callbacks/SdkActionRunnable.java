/*
 * Runnable that hands one stored k_2 instance to one of six static methods spread over k2_2, n8
 * and k_2, chosen by a mode fixed at construction.
 */
package app.callbacks;

import com.applovin.impl.k2_2;
import com.applovin.impl.n8;
import com.applovin.impl.sdk.k_2;

public final class SdkActionRunnable
        implements Runnable
{

    public final int mode;
    public final k_2 target;

    // mode 0 = k2_2.c(sdkInstance)
    // mode 1 = n8.e(sdkInstance)
    // mode 2 = k_2.j(sdkInstance)
    // mode 3 = k_2.i(sdkInstance)
    // mode 4 = k_2.k(sdkInstance)
    // any other mode = k_2.l(sdkInstance)
    public SdkActionRunnable(int code, k_2 instance)
    {
        mode = code;
        target = instance;
    }

    @Override
    public final void run()
    {
        switch (mode) {
            case 0: k2_2.c(target); break;
            case 1: n8.e(target); break;
            case 2: k_2.j(target); break;
            case 3: k_2.i(target); break;
            case 4: k_2.k(target); break;
            default: k_2.l(target); break;
        }
    }
}
