// Stand-in for androidx.core InputContentInfoCompat (renamed): only the field the merged library code reads.
package inputcontent;

public class InputContentInfoCompat {
    public Object impl;
}
