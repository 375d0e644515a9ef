package app.overlay;

import com.zentenix.notification.app2023.iphone14.views.FaceIDAnimationView;

/**
 * Posted task that hides the Face ID view; mode chooses how much state is reset.
 */
public final class FaceIdHideTask implements Runnable {
    public final int mode;
    public final FaceIDAnimationView view;

    public FaceIdHideTask(FaceIDAnimationView faceIDAnimationView, int i) {
        this.mode = i;
        this.view = faceIDAnimationView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        FaceIDAnimationView faceIDAnimationView = this.view;
        // Mode 0 cancels the animator and clears both flags. Mode 1 only hides and tolerates a
        // null view. Other modes hide and clear showing but leave animating as is. 8 is View.GONE.
        switch (i) {
            case 0:
                if (faceIDAnimationView.animatorSet != null) {
                    faceIDAnimationView.animatorSet.cancel();
                }
                faceIDAnimationView.animating = false;
                faceIDAnimationView.showing = false;
                faceIDAnimationView.setVisibility(8);
                return;
            case 1:
                if (faceIDAnimationView != null) {
                    faceIDAnimationView.setVisibility(8);
                    return;
                }
                return;
            default:
                int ignoredState = FaceIDAnimationView.state;
                faceIDAnimationView.setVisibility(8);
                faceIDAnimationView.showing = false;
                return;
        }
    }
}
