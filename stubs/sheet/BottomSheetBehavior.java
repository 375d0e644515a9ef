// Stand-in for Material BottomSheetBehavior internals (renamed; fields under R8 names): only the members the merged library code calls.
package sheet;

public class BottomSheetBehavior {
    public int m; public int v; public int w; public boolean o; public boolean p; public boolean q; public boolean s; public boolean t; public boolean u;
    public void J(){}
}
