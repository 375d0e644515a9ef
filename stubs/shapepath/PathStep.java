// Stand-in for Material ShapePath operations (renamed): only the members the merged library code calls.
package shapepath;

public class PathStep {
    public void applyTo(android.graphics.Matrix m, android.graphics.Path p){}
}
