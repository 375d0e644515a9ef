// Stand-in for androidx.core InputContentInfoCompat internals (renamed): only the members the merged library code calls.
package inputcontent;

public class ContentInfoImpl {
    public void requestPermission(){}
    public Object getInputContentInfo(){return null;}
    public android.content.ClipDescription getDescription(){return null;}
    public android.net.Uri getContentUri(){return null;}
    public android.net.Uri getLinkUri(){return null;}
}
