/*
 * Shows an edge-lighting frame over the screen: four edge strips with linear gradients and four
 * corners with radial glows, colored from shared preferences. startEdgeLighting marks the overlay
 * as showing, paints the pieces and adds edgeView to windowManager. It then schedules a clockwise
 * fade-in of the pieces, a repeating glow after 1500 ms and a fade-out after the configured
 * duration. isShowing is the shared flag that every delayed task checks before animating, and
 * removeEdgeView clears it. handler, windowManager, edgeView, edgeParams and the piece views must
 * be assigned before startEdgeLighting.
 */
package app.call.ui;

import app.logging.CallLogger;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class EdgeLightingOverlay {
  public Context context;
  public Handler handler;
  public boolean isShowing;

  public View edgeView;

  public View topSegment, bottomSegment, leftSegment, rightSegment;
  public View topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner;

  public WindowManager windowManager;
  public WindowManager.LayoutParams edgeParams;

  public static void applyRadialGlow(View viewWithGlow, int edgeColor, float glowAlpha) {
    if (viewWithGlow == null) {
      return;
    }

    GradientDrawable radialDrawable = new GradientDrawable();
    radialDrawable.setShape(GradientDrawable.OVAL);
    int rgb = edgeColor & 0x00FFFFFF;
    // The top byte of edgeColor is dropped and replaced. With the default 0xFF007AFF and alpha
    // 0.8, the center alpha is 163 (0xA3) and the rim is fully transparent; alphas from 0 to 1.25
    // keep the value within 0 to 255.
    radialDrawable.setColors(new int[] {(rgb) | ((int) (255 * glowAlpha * 0.8f) << 24), rgb});
    radialDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
    radialDrawable.setGradientRadius(120f);
    viewWithGlow.setBackground(radialDrawable);
  }

  public static void applyLinearGradient(
      View viewWithGradient, int edgeColor, float gradientAlpha, int gradientAngle) {
    if (viewWithGradient == null) {
      return;
    }

    GradientDrawable linearDrawable = new GradientDrawable();
    linearDrawable.setShape(GradientDrawable.RECTANGLE);

    int rgb = edgeColor & 0x00FFFFFF;
    // Three stops fade from 0.8 and then 0.4 of gradientAlpha down to transparent; at alpha 0.8
    // that gives 163, 81 and 0.
    linearDrawable.setColors(
        new int[] {
          (rgb) | ((int) (255 * gradientAlpha * 0.8f) << 24),
          (rgb) | ((int) (255 * gradientAlpha * 0.4f) << 24),
          (rgb)
        });
    linearDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

    // The angle sets the direction from the strong stop to the clear one: 0 is left to right, 90
    // bottom to top, 180 right to left, and 270 or any other value top to bottom.
    switch (gradientAngle) {
      case 0:
        linearDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        break;
      case 90:
        linearDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        break;
      case 180:
        linearDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        break;
      case 270:
        linearDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        break;
      default:
        linearDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        break;
    }

    viewWithGradient.setBackground(linearDrawable);
  }

  public final void fadeInSegmentFast(View segment, long delay) {
    if (segment == null) {
      return;
    }

    // Nothing is animated now. SegmentFadeTask checks isShowing when the delay ends; mode 0 fades
    // in over 150 ms, compared with 200 ms for mode 1.
    handler.postDelayed(new SegmentFadeTask(this, segment, 0), delay);
  }

  public final void fadeInSegmentSlow(View segment, long delay) {
    if (segment == null) {
      return;
    }

    handler.postDelayed(new SegmentFadeTask(this, segment, 1), delay);
  }

  /**
   * Does nothing unless the overlay is showing. It fades edgeView from 1 to 0 over 500 ms, and if
   * the animator cannot start, the view is removed at once.
   */
  public final void fadeOutEdge() {
    if (!this.isShowing) {
      return;
    }

    try {
      ValueAnimator mainFadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
      mainFadeAnimator.setDuration(500);
      mainFadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      mainFadeAnimator.addUpdateListener(new EdgeAlphaListener(this, 0));

      mainFadeAnimator.addListener(new MultiAnimatorListener(this, 1));

      mainFadeAnimator.start();

    } catch (Exception e) {
      e.printStackTrace();
      removeEdgeView();
    }
  }

  /**
   * isShowing is cleared in finally even when removal fails; edgeView itself is kept, so it can be
   * added again.
   */
  public final void removeEdgeView() {
    try {
      if (edgeView != null && windowManager != null) {
        windowManager.removeView(edgeView);
      }
    } catch (IllegalArgumentException e) {
      // view was not attached
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      isShowing = false;
    }
  }

  /**
   * The argument order here is (opacity, color), the reverse of the static helpers' (color,
   * alpha). Each gradient starts at its screen edge.
   */
  public final void applyEdgeColors(float opacity, int color) {
    applyLinearGradient(topSegment, color, opacity, 270);
    applyLinearGradient(bottomSegment, color, opacity, 90);
    applyLinearGradient(leftSegment, color, opacity, 0);
    applyLinearGradient(rightSegment, color, opacity, 180);

    applyRadialGlow(topLeftCorner, color, opacity);
    applyRadialGlow(topRightCorner, color, opacity);
    applyRadialGlow(bottomLeftCorner, color, opacity);
    applyRadialGlow(bottomRightCorner, color, opacity);
  }

  public final void animateSegmentsIn() {
    for (View segment : new View[] {topSegment, rightSegment, leftSegment, bottomSegment}) {
      if (segment != null) {
        segment.setAlpha(0f);
      }
    }

    for (View corner :
        new View[] {topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner}) {
      if (corner != null) {
        corner.setAlpha(0f);
      }
    }

    // Pieces light clockwise from the top, one every 150 ms. Strips take 200 ms and corners 150
    // ms, so the last piece, the top-left corner, is fully in at 1200 ms, before the glow starts
    // at 1500 ms.
    fadeInSegmentSlow(topSegment, 0);
    fadeInSegmentFast(topRightCorner, 150);
    fadeInSegmentSlow(rightSegment, 300);
    fadeInSegmentFast(bottomRightCorner, 450);
    fadeInSegmentSlow(bottomSegment, 600);
    fadeInSegmentFast(bottomLeftCorner, 750);
    fadeInSegmentSlow(leftSegment, 900);
    fadeInSegmentFast(topLeftCorner, 1050);

    handler.postDelayed(new EdgeLightingTask(this, 1), 1500);
  }

  public final void startEdgeLighting() {
    // A second call while isShowing is true is refused, and the enabled check is read from
    // CallLogger on each call.
    if (this.isShowing || !CallLogger.isEdgeLightingEnabled(context)) {
      Log.d(
          "EdgeLighting",
          "Edge lighting disabled or already showing. Enabled: "
              + CallLogger.isEdgeLightingEnabled(context)
              + ", IsShowing: "
              + this.isShowing);
      return;
    }

    try {
      Log.d("EdgeLighting", "Starting edge lighting...");
      // Set before addView and before the delayed tasks are posted, so those tasks see the overlay
      // as showing; the catch resets it if anything below fails.
      this.isShowing = true;

      // The defaults are opaque 0xFF007AFF and 0.8 when the preferences are unset.
      int currentColor =
          PreferenceManager.getDefaultSharedPreferences(context)
              .getInt("edge_lighting_color", 0xFF007AFF);

      float currentOpacity =
          PreferenceManager.getDefaultSharedPreferences(context)
              .getFloat("edge_lighting_opacity", 0.8f);

      Log.d(
          "EdgeLighting",
          "Using color: " + Integer.toHexString(currentColor) + ", opacity: " + currentOpacity);

      applyEdgeColors(currentOpacity, currentColor);

      windowManager.addView(edgeView, edgeParams);
      Log.d("EdgeLighting", "Edge lighting view added to window manager");

      animateSegmentsIn();

      // The fade-out is timed from this call, 3000 ms by default. With the default, the glow runs
      // from 1500 ms until the fade starts at 3000 ms.
      int duration =
          PreferenceManager.getDefaultSharedPreferences(context)
              .getInt("edge_lighting_duration", 3000);

      handler.postDelayed(new EdgeLightingTask(this, 0), duration);

    } catch (Exception e) {
      Log.e("EdgeLighting", "Error showing edge lighting", e);
      e.printStackTrace();
      this.isShowing = false;
    }
  }
}
