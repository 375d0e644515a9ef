// Stand-in for androidx.core WindowInsetsCompat internals (renamed): only the members the merged library code calls.
package view;

public class InsetsImpl {
    public androidx.core.graphics.Insets getInsets(int typeMask){return null;}
}
