/*
 * Builds a path from straight lines while also recording shadow operations that follow it,
 * including the turns between segments. lineTo appends to both lists and inserts a zero-length arc
 * through rotateTo when the heading changes. applyToPath replays only the line steps onto a Path
 * under a matrix. reset clears both lists and sets the start point and heading.
 */
package app.animation;

import android.graphics.Matrix;
import android.graphics.Path;

import com.google.android.material.shape.ShapePath;

import java.util.ArrayList;

import shapepath.ArcShadowStep;
import shapepath.LineShadowStep;
import shapepath.LineStep;
import shapepath.PathStep;

public final class PathBuilder {
    public Object points;
    public Object operations;
    public float lastX;
    public float lastY;
    public float currentAngle;
    public float endAngle;
    public float startY;

    public PathBuilder() {
        points = new ArrayList<>();
        operations = new ArrayList<>();
        // Starts at the origin facing 270 degrees with no sweep, so endAngle is also 270.
        reset(0f, 270f, 0f);
    }

    public void reset(float startY, float currentAngle, float sweepAngle) {
        this.startY = startY;
        this.lastX = 0f;
        this.lastY = startY;
        this.currentAngle = currentAngle;
        // Kept below 360: a heading of 270 with a sweep of 180 gives an endAngle of 90.
        this.endAngle = (currentAngle + sweepAngle) % 360f;
        ((ArrayList) this.points).clear();
        ((ArrayList) this.operations).clear();
    }

    public void lineTo(float x, float y) {
        LineStep point = new LineStep();
        point.x = x;
        point.y = y;
        ((ArrayList) points).add(point);

        LineShadowStep operation = new LineShadowStep(point, lastX, lastY);
        float angleStart = 270f + operation.angle();
        float angleEnd = 270f + operation.angle();

        // The turn is recorded before the line, so the shadow turns first and then draws. If
        // rotateTo skips the turn, currentAngle is still set to the new heading below.
        rotateTo(angleStart);
        ((ArrayList) operations).add(operation);

        currentAngle = angleEnd;
        lastX = x;
        lastY = y;
    }

    public void rotateTo(float angle) {
        if (currentAngle == angle) {
            return;
        }
        // Going from 270 to 300 gives a sweep of 30. Going from 270 to 200 gives 290, which
        // exceeds 180, so no arc is added and currentAngle is left unchanged.
        float sweep = (angle - currentAngle + 360f) % 360f;
        if (sweep > 180f) {
            return;
        }

        // Zero-size arc at the current end point, only turning the angle.
        ShapePath.PathArcOperation rotation =
                new ShapePath.PathArcOperation(
                        lastX,
                        lastY,
                        lastX,
                        lastY);
        rotation.startAngle = currentAngle;
        rotation.sweepAngle = sweep;
        ((ArrayList) operations).add(new ArcShadowStep(rotation));
        currentAngle = angle;
    }

    public void applyToPath(Matrix matrix, Path path) {
        for (Object point : (ArrayList) points) {
            ((PathStep) point).applyTo(matrix, path);
        }
    }

    // Leaves every field at its default, lists included.
    public PathBuilder(int unused) {}
}
