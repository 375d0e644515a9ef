// Stand-in for appcompat menu internals (renamed): only the members the merged library code calls.
package menu;

public interface MenuCallback {
    void onMenuClosed(PanelMenu m, boolean allMenusClosing); boolean onMenuOpened(PanelMenu m);
}
