// Stand-in for Material ViewUtils insets internals (renamed): only the members the merged library code calls.
package insets;

public class InitialPadding {
    public int start; public int top; public int end; public int bottom;
}
