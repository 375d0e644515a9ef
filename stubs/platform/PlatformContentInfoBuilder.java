// Stand-in for androidx.core ContentInfoCompat builder (renamed): only the members the merged library code calls.
package platform;

public class PlatformContentInfoBuilder implements content.ContentInfoBuilder {
    public PlatformContentInfoBuilder(android.content.ClipData c, int source){}
    public void setLinkUri(android.net.Uri u){} public void setExtras(android.os.Bundle b){} public Object build(){return null;}
}
