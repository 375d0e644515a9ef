// Stand-in for library internals (renamed: Glide ResourceRecycler / androidx.core ActivityRecreator): only the members the merged library code calls.
package tasks;

public class MessageCallback implements android.os.Handler.Callback {
    public MessageCallback(int kind){}
    public boolean handleMessage(android.os.Message m){return false;}
}
