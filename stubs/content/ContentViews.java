// Stand-in for androidx.core ContentInfoCompat internals (renamed): only the members the merged library code calls.
package content;

public class ContentViews {
    public static Object performReceiveContent(android.view.View v, Object payload){return null;}
}
