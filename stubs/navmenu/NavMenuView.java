// Stand-in for Material NavigationBarMenuView internals (renamed): only the members the merged library code calls.
package navmenu;

public class NavMenuView {
    public NavMenuView.MenuWrapper menuWrapper; public Object presenter;
    public void setCheckedItem(androidx.appcompat.view.menu.MenuItemImpl item){}
    public static class MenuWrapper { public NavMenuView.Menu menu; }
    public static class Menu { public boolean performAction(androidx.appcompat.view.menu.MenuItemImpl item, Object presenter, int flags){return false;} }
}
