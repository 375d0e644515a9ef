/*
 * Applies a float animator's value as the alpha of the overlay's edgeView, reading the field
 * afresh on each frame so a nulled view is skipped.
 */
package app.call.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class EdgeAlphaListener implements ValueAnimator.AnimatorUpdateListener {
  public final int mode;
  public final EdgeLightingOverlay edgeLighting;

  public EdgeAlphaListener(EdgeLightingOverlay edgeLighting, int mode) {
    this.mode = mode;
    this.edgeLighting = edgeLighting;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    switch (this.mode) {
      case 0:
        {
          // Fade-out: applies regardless of the showing state
          View currentEdgeView = this.edgeLighting.edgeView;
          if (currentEdgeView != null) {
            currentEdgeView.setAlpha((Float) animator.getAnimatedValue());
          }
          return;
        }
      // Mode 1 serves the repeating glow. Once isShowing is false its updates no longer change the
      // view, while mode 0 keeps writing during the fade-out.
      default:
        {
          float value = ((Float) animator.getAnimatedValue()).floatValue();
          View currentEdgeView = this.edgeLighting.edgeView;
          if (currentEdgeView != null && this.edgeLighting.isShowing) {
            currentEdgeView.setAlpha(value);
          }
          return;
        }
    }
  }
}
