// Stand-in for appcompat ToolbarActionBar internals (renamed): only the members the merged library code calls.
package appbar;

public class ToolbarMenuHost {
    public ToolbarMenuHost.ActionBarHolder actionBar; public android.view.Window.Callback windowCallback;
    public static class ActionBarHolder { public ToolbarMenuHost.ToolbarHolder toolbar; }
    public static class ToolbarHolder { public menu.ActionMenuView menuView; }
}
