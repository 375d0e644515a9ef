package app.call.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Kind 0: end of CallOverlayView.hideCall's exit animation. Only the view that was up when the
 * hide started is removed; a layout shown since then stays. Kind 1: end of the edge fade-out.
 */
public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;
    public final View outgoing;

    public MultiAnimatorListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.outgoing = kind == 0 ? ((CallOverlayView) owner).fullView : null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            ((EdgeLightingOverlay) owner).removeEdgeView();
            return;
        }
        CallOverlayView view = (CallOverlayView) owner;
        if (view.fullView == outgoing) {
            view.removeViews();
            return;
        }
        try {
            view.windowManager.removeView(outgoing);
        } catch (Exception ignored) {
            // already detached
        }
    }
}
