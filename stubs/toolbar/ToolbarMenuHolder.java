// Stand-in for appcompat Toolbar under R8 member names (renamed): only the members the merged library code calls.
package toolbar;

public class ToolbarMenuHolder {
    public androidx.appcompat.view.menu.MenuItemImpl expandedItem;
}
