// Stand-in for androidx.core Insets (renamed): only the members the merged library code calls.
package graphics;

public class InsetValues {
    public int left; public int top; public int right; public int bottom;
}
