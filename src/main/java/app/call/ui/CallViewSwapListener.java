package app.call.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * After the incoming layout has shrunk away, it is removed and the in-call pill is built. Skipped
 * when that layout is no longer current (hidden or already swapped meanwhile).
 */
public final class CallViewSwapListener extends AnimatorListenerAdapter {
    public final CallOverlayView view;
    public final String callerName;
    public final String callerNumber;
    public final View incoming;

    public CallViewSwapListener(CallOverlayView view, String callerName, String callerNumber) {
        this.view = view;
        this.callerName = callerName;
        this.callerNumber = callerNumber;
        this.incoming = view.fullView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (view.fullView != incoming || view.callState != 2) return;
        view.removeViews();
        view.showOngoingCall(callerName, callerNumber);
    }
}
