// Stand-in for Material NavigationBarMenuView internals (renamed): only the members the merged library code calls.
package navbar;

public class NavBarMenuView extends navmenu.NavMenuView {}
