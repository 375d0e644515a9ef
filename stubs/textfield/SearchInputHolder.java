// Stand-in for Material text-field end-icon internals (renamed): only the members the merged library code calls.
package textfield;

public class SearchInputHolder {
    public android.widget.EditText input;
    public void refresh(){}
}
