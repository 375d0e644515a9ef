// Stand-in for androidx.core ContentInfoCompat internals (renamed): only the members the merged library code calls.
package content;

public interface ContentInfoBuilder {
    void setLinkUri(android.net.Uri u);
    void setExtras(android.os.Bundle b);
    Object build();
}
