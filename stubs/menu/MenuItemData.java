// Stand-in for appcompat menu internals (renamed): only the members the merged library code calls.
package menu;

public class MenuItemData {
    public boolean isCheckable(){return false;} public boolean isChecked(){return false;} public boolean collapseActionView(){return false;}
}
