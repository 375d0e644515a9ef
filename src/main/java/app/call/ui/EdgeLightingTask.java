/*
 * Delayed step posted by the edge overlay. Mode 0 starts the fade-out when the configured duration
 * ends. Any other mode, if the overlay is still showing, starts an endless glow that swings
 * edgeView's alpha between 0.7 and 1.0, 1500 ms each way, through EdgeAlphaListener mode 1.
 */
package app.call.ui;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class EdgeLightingTask implements Runnable {
  public final int mode;
  public final EdgeLightingOverlay edgeLighting;

  public EdgeLightingTask(EdgeLightingOverlay edgeLighting, int mode) {
    this.mode = mode;
    this.edgeLighting = edgeLighting;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        // Lighting duration is over: fade the edge out
        this.edgeLighting.fadeOutEdge();
        return;
      default:
        // Keep the edge glowing while it is shown
        if (this.edgeLighting.isShowing) {
          ValueAnimator glowAnimator = ValueAnimator.ofFloat(0.7f, 1.0f);
          glowAnimator.setDuration(1500);
          glowAnimator.setRepeatCount(ValueAnimator.INFINITE);
          glowAnimator.setRepeatMode(ValueAnimator.REVERSE);
          glowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
          glowAnimator.addUpdateListener(new EdgeAlphaListener(this.edgeLighting, 1));
          glowAnimator.start();
        }
        return;
    }
  }
}
