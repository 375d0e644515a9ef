/*
 * Writes a float animator's current value to the target view's alpha on every frame; both modes do
 * the same, and a null target is skipped.
 */
package app.call.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAlphaListener implements ValueAnimator.AnimatorUpdateListener {
  public final int mode;
  public final View target;

  public ViewAlphaListener(int mode, View target) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator fadeAnimator) {
    // The value must be a Float, as produced by the ValueAnimator.ofFloat(0, 1) animators in
    // SegmentFadeTask.
    switch (this.mode) {
      case 0:
        {
          View currentTarget = this.target;
          if (currentTarget != null) {
            currentTarget.setAlpha((Float) fadeAnimator.getAnimatedValue());
          }
          return;
        }
      default:
        {
          View currentTarget = this.target;
          if (currentTarget != null) {
            currentTarget.setAlpha((Float) fadeAnimator.getAnimatedValue());
          }
          return;
        }
    }
  }
}
