// Stand-in for androidx.core InputContentInfoCompat (the decompiler named it after an app class): only the field the merged library code reads.
package inputcontent;

public class CallNotificationManager {
    public Object impl;
}
