/*
 * Runs after a delay on the overlay's handler and fades one edge piece from alpha 0 to 1, over 150
 * ms in mode 0 and 200 ms otherwise.
 */
package app.call.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class SegmentFadeTask implements Runnable {
  public final int mode;
  public final EdgeLightingOverlay edgeLighting;
  public final View target;

  public SegmentFadeTask(EdgeLightingOverlay edgeLighting, View target, int mode) {
    this.mode = mode;
    this.edgeLighting = edgeLighting;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        // isShowing is checked when the task runs, not when it was posted. A piece whose turn
        // comes after the overlay is removed stays at the zero alpha that animateSegmentsIn gave
        // it.
        if (this.target != null && this.edgeLighting.isShowing) {
          ValueAnimator fadeIn = ValueAnimator.ofFloat(0, 1);
          fadeIn.setDuration(150);
          fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
          fadeIn.addUpdateListener(new ViewAlphaListener(0, this.target));
          fadeIn.start();
        }
        return;
      default:
        if (this.target != null && this.edgeLighting.isShowing) {
          ValueAnimator fadeIn = ValueAnimator.ofFloat(0, 1);
          fadeIn.setDuration(200);
          fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
          fadeIn.addUpdateListener(new ViewAlphaListener(1, this.target));
          fadeIn.start();
        }
        return;
    }
  }
}
