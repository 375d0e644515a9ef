/*
 * Wraps a MaxAdViewImpl and a b3_2 value in a Runnable, so one of two static MaxAdViewImpl calls
 * can be posted and run later; kind, fixed at construction, picks the call.
 */
package app.ads2;

import com.applovin.impl.b3_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class MaxAdViewArgRunnable implements Runnable {

    // Selects which MaxAdViewImpl action run() performs.
    public final int kind;
    public final MaxAdViewImpl adView;
    public final b3_2 adLoadResult;

    public MaxAdViewArgRunnable(MaxAdViewImpl adView, b3_2 adLoadResult, int kind) {
        this.kind = kind;
        this.adView = adView;
        this.adLoadResult = adLoadResult;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly, so every other kind value runs n.
        switch (kind) {
            case 0:
                MaxAdViewImpl.l(this.adView, this.adLoadResult);
                break;
            default:
                MaxAdViewImpl.n(this.adView, this.adLoadResult);
                break;
        }
    }
}
