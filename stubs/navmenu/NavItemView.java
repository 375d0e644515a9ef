// Stand-in for Material NavigationBarMenuView internals (renamed): only the members the merged library code calls.
package navmenu;

public interface NavItemView {
    menu.MenuItemData getItemData();
}
