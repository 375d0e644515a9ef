// Stand-in for androidx.core ContentInfoCompat internals (renamed): only the members the merged library code calls.
package content;

public class LegacyContentInfoBuilder implements content.ContentInfoBuilder {
    public android.content.ClipData clip; public int source;
    public void setLinkUri(android.net.Uri u){} public void setExtras(android.os.Bundle b){} public Object build(){return null;}
}
