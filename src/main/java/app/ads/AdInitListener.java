/*
 * Receives the completion callback of Google Mobile Ads initialization and takes no action on it,
 * so nothing in the app waits on or reacts to the reported status.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final int action;
    public AdInitListener(int action) { this.action = action; }
    @Override public final void onInitializationComplete(InitializationStatus status) {
        // Nothing to do once initialization completes.
    }
    private void logStatus(InitializationStatus status) {}
    private void checkStatus(InitializationStatus status) {}
}
