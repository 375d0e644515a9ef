// Stand-in for Material ShapePath operations (renamed): only the members the merged library code calls.
package shapepath;

public class LineStep extends shapepath.PathStep {
    public float x; public float y;
}
