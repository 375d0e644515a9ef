// Stand-in for Material ShapePath operations (renamed): only the members the merged library code calls.
package shapepath;

public class ArcStep {
    public float startAngle; public float sweepAngle;
    public ArcStep(float l, float t, float r, float b){}
}
