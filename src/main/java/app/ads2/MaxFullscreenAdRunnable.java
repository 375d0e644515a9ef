/*
 * Defers one of three static MaxFullscreenAdImpl calls behind a Runnable so it can be posted and
 * run later. Each call takes the stored ad and ad unit ID, and kind picks which one runs.
 */
package app.ads2;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class MaxFullscreenAdRunnable implements Runnable {

    // Selects which MaxFullscreenAdImpl action run() performs.
    public final int kind;
    public final MaxFullscreenAdImpl fullscreenAd;
    public final String adUnitId;

    public MaxFullscreenAdRunnable(MaxFullscreenAdImpl fullscreenAd, String adUnitId, int kind) {
        this.kind = kind;
        this.fullscreenAd = fullscreenAd;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        // Kinds 0 and 1 map to c and r, and any other value, negatives included, runs q.
        switch (kind) {
            case 0:
                MaxFullscreenAdImpl.c(this.fullscreenAd, this.adUnitId);
                break;
            case 1:
                MaxFullscreenAdImpl.r(this.fullscreenAd, this.adUnitId);
                break;
            default:
                MaxFullscreenAdImpl.q(this.fullscreenAd, this.adUnitId);
                break;
        }
    }
}
