// Stand-in for Material ShapePath operations (renamed): only the members the merged library code calls.
package shapepath;

public class LineShadowStep {
    public LineShadowStep(shapepath.LineStep p, float startX, float startY){}
    public float angle(){return 0;}
}
