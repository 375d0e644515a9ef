package app.overlay;

import android.view.View;

import com.zentenix.notification.app2023.iphone14.views.FaceIDAnimationView;

/**
 * Posted task that hides the Face ID view; mode chooses how much state is reset.
 */
public final class FaceIdHideTask implements Runnable {
    public final int mode;
    public final FaceIDAnimationView view;

    public FaceIdHideTask(FaceIDAnimationView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        // Mode 0 cancels the animator and clears both flags. Mode 1 only hides and tolerates a
        // null view. Other modes hide and clear showing but leave animating as is.
        switch (mode) {
            case 0:
                if (view.animatorSet != null) {
                    view.animatorSet.cancel();
                }
                view.animating = false;
                view.showing = false;
                view.setVisibility(View.GONE);
                return;
            case 1:
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                view.setVisibility(View.GONE);
                view.showing = false;
                return;
        }
    }
}
