/*
 * Packs an ad view and an action code into a Runnable so the call can run later; run() picks one
 * static method of a_2 by the code and passes it the stored view.
 */
package app.listener;

public final class AdViewRunnable implements Runnable {

    public final int action;
    public final com.applovin.impl.adview.a_2 adView;

    public AdViewRunnable(com.applovin.impl.adview.a_2 adView, int action) {
        this.action = action;
        this.adView = adView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                com.applovin.impl.adview.a_2.l(this.adView);
                return;
            case 1:
                com.applovin.impl.adview.a_2.q(this.adView);
                return;
            case 2:
                com.applovin.impl.adview.a_2.n(this.adView);
                return;
            case 3:
                com.applovin.impl.adview.a_2.u(this.adView);
                return;
            case 4:
                com.applovin.impl.adview.a_2.k(this.adView);
                return;
            // Any code outside 0 to 4, including negatives, ends up here.
            default:
                com.applovin.impl.adview.a_2.m(this.adView);
                return;
        }
    }
}
