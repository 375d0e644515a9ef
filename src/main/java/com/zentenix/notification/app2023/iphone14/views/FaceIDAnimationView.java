/*
 * Custom view whose onDraw paints the whole animation from four progress values in 0..1 together
 * with the scanning and resultShown flags. Animators outside onDraw, such as the 400 ms one from
 * updateResult, set those values through FaceIdAnimationListener. The view only draws the state it
 * is given and starts no redraws by itself.
 */
package com.zentenix.notification.app2023.iphone14.views;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import app.call.ui.FaceIdAnimationListener;

/**
 * The Face ID pill: a black island with a face frame. While scanning a line sweeps the frame
 * (scanProgress) and a ring glows (glowProgress); the result morphs the frame into a circle
 * (morphProgress) and draws a check or a cross (checkmarkProgress) in the result colour.
 */
public class FaceIDAnimationView extends View {
    public static int state;

    public float scanProgress, morphProgress, checkmarkProgress, glowProgress;
    public AnimatorSet animatorSet, scanAnimatorSet;
    public boolean animating, scanning, showing, resultShown;
    /**
     * onDraw compares currentResult with successResult by value: a match draws the check, and any
     * other colour draws the cross.
     */
    public final int successResult = 0xFF30D158, failureResult = 0xFFFF453A;
    public int currentResult = Color.WHITE;

    private float cornerRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();

    public FaceIDAnimationView(Context context) {
        super(context);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // This sets cornerRadius for morphProgress 0 before the first draw.
        updateMorph();
    }

    /** The frame's corner radius goes from a rounded square (0) to a circle (1). */
    public void updateMorph() {
        // The result is a fraction of the frame's half-size r: 0 gives 0.25r, and 1 gives r, which
        // on a 2r square draws a circle.
        cornerRadius = 0.25f + 0.75f * morphProgress;
    }

    /** Takes the colour of the result and draws its mark in. */
    public void updateResult() {
        // Each value of a 0 to 1 run over 400 ms goes to the kind-2 listener.
        ValueAnimator check = ValueAnimator.ofFloat(0f, 1f);
        check.setDuration(400);
        check.addUpdateListener(new FaceIdAnimationListener(this, 2));
        check.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the set's listeners from updating a view that is no longer attached.
        if (animatorSet != null) animatorSet.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is 0.3h, so the 2r face frame takes 60% of the height, and the glow ring at 1.35r
        // still fits inside.
        float w = getWidth(), h = getHeight(), cx = w / 2f, cy = h / 2f, r = h * 0.3f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        rect.set(0, 0, w, h);
        // A corner radius of h/2 turns both ends of the black background into semicircles.
        canvas.drawRoundRect(rect, h / 2f, h / 2f, paint);
        int colour = resultShown ? currentResult : Color.WHITE;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(h * 0.05f);
        if (glowProgress > 0f) {
            paint.setColor(colour);
            // The alpha is set after setColor, which replaces it; it peaks at 90 of 255.
            paint.setAlpha((int) (90 * glowProgress));
            canvas.drawCircle(cx, cy, r * 1.35f, paint);
        }
        paint.setColor(colour);
        rect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawRoundRect(rect, r * cornerRadius, r * cornerRadius, paint);
        if (scanning) {
            // The scan line runs from the frame's top (cy - r) at progress 0 to its bottom (cy +
            // r) at 1.
            float y = cy - r + 2 * r * scanProgress;
            canvas.drawLine(cx - r * 0.8f, y, cx + r * 0.8f, y, paint);
        }
        if (resultShown && checkmarkProgress > 0f) {
            path.reset();
            if (currentResult == successResult) {
                path.moveTo(cx - r * 0.45f, cy);
                // The short stroke grows over the first half: at progress 0.25 it is half drawn,
                // and from 0.5 on it ends at (cx - 0.1r, cy + 0.35r).
                path.lineTo(cx - r * 0.45f + r * 0.35f * Math.min(1f, checkmarkProgress * 2), cy + r * 0.35f * Math.min(1f, checkmarkProgress * 2));
                // The long stroke grows from there over the second half, reaching (cx + 0.5r, cy -
                // 0.4r) at progress 1.
                if (checkmarkProgress > 0.5f) path.lineTo(cx - r * 0.1f + r * 0.6f * (checkmarkProgress - 0.5f) * 2, cy + r * 0.35f - r * 0.75f * (checkmarkProgress - 0.5f) * 2);
            } else {
                // Both diagonals of the cross grow from the centre together, to 0.4r each way at
                // progress 1.
                float d = r * 0.4f * checkmarkProgress;
                path.moveTo(cx - d, cy - d);
                path.lineTo(cx + d, cy + d);
                path.moveTo(cx + d, cy - d);
                path.lineTo(cx - d, cy + d);
            }
            canvas.drawPath(path, paint);
        }
    }
}
