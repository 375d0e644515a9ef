/*
 * Feeds a float animator's value into one progress field of the animation view and requests a
 * redraw: mode 0 drives scan, 1 morph, 2 checkmark and 3 glow, and any other mode behaves like 1.
 * The morph modes also call updateMorph before invalidate, so derived drawing state follows the
 * new progress.
 */
package app.call.ui;

import android.animation.ValueAnimator;

import com.zentenix.notification.app2023.iphone14.views.FaceIDAnimationView;

public final class FaceIdAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final int mode;
  public final FaceIDAnimationView faceView;

  public FaceIdAnimationListener(FaceIDAnimationView faceView, int mode) {
    this.mode = mode;
    this.faceView = faceView;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    switch (this.mode) {
      case 0:
        // The cast requires a float animator, such as one built with ValueAnimator.ofFloat.
        faceView.scanProgress = (Float) valueAnimator.getAnimatedValue();
        faceView.invalidate();
        return;
      case 1:
        faceView.morphProgress = (Float) valueAnimator.getAnimatedValue();
        faceView.updateMorph();
        faceView.invalidate();
        return;
      case 2:
        faceView.checkmarkProgress = (Float) valueAnimator.getAnimatedValue();
        faceView.invalidate();
        return;
      case 3:
        faceView.glowProgress = (Float) valueAnimator.getAnimatedValue();
        faceView.invalidate();
        return;
      default:
        faceView.morphProgress = (Float) valueAnimator.getAnimatedValue();
        faceView.updateMorph();
        faceView.invalidate();
        return;
    }
  }
}
