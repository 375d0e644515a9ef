// Stand-in for appcompat menu internals (renamed): only the members the merged library code calls.
package menu;

public interface MenuCallback {
    void onMenuClosed(androidx.appcompat.view.menu.MenuBuilder m, boolean allMenusClosing); boolean onMenuOpened(androidx.appcompat.view.menu.MenuBuilder m);
}
