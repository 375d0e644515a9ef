// Stand-in for appcompat internals (renamed): only the members the merged library code calls.
package compat;

public class DrawerHolder {
    public drawer.DrawerLayout drawerLayout;
}
