// Stand-in for Material ViewUtils insets internals (renamed): only the members the merged library code calls.
package insets;

public interface InsetsApplyListener {
    view.InsetsCompat onApplyInsets(android.view.View v, view.InsetsCompat insets, com.google.android.material.internal.ViewUtils.RelativePadding padding);
}
