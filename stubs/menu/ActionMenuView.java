// Stand-in for appcompat menu internals (renamed): only the members the merged library code calls.
package menu;

public class ActionMenuView {
    public androidx.appcompat.widget.b_2 t;
}
