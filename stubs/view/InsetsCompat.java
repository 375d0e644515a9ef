// Stand-in for androidx.core WindowInsetsCompat internals (renamed): only the members the merged library code calls.
package view;

public class InsetsCompat {
    public InsetsImpl impl;
    public int getBottomInset(){return 0;}
}
