// Stand-in for Material ShapePath operations (renamed): only the members the merged library code calls.
package shapepath;

public class ArcShadowStep {
    public ArcShadowStep(com.google.android.material.shape.ShapePath.PathArcOperation a){}
}
