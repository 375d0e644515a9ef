// Stand-in for Material BottomSheetBehavior internals (renamed; fields under R8 names): only the members the merged library code calls.
package sheet;

public class BottomSheetHost {
    public void close(){}
}
