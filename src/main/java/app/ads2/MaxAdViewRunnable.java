/*
 * Wraps a MaxAdViewImpl in a Runnable that later invokes one of two static MaxAdViewImpl methods
 * on it, chosen by the kind given at construction.
 */
package app.ads2;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class MaxAdViewRunnable implements Runnable {
    
    // Selects which MaxAdViewImpl action run() performs.
    public final int kind;
    public final MaxAdViewImpl adView;

    public MaxAdViewRunnable(MaxAdViewImpl adView, int kind) {
        this.kind = kind;
        this.adView = adView;
    }

    @Override
    public final void run() {
        // Any kind other than 0 runs o.
        switch (kind) {
            case 0:
                MaxAdViewImpl.k(this.adView);
                break;
            default:
                MaxAdViewImpl.o(this.adView);
                break;
        }
    }
}
