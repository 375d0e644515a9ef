// Stand-in for Material text-field end-icon internals (renamed): only the members the merged library code calls.
package textfield;

public class PasswordToggleHolder {
    public android.widget.EditText passwordField;
    public void refresh(){}
}
