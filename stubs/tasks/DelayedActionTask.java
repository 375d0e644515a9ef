// Stand-in for library internals (renamed: Glide ResourceRecycler / androidx.core ActivityRecreator): only the members the merged library code calls.
package tasks;

public class DelayedActionTask implements Runnable {
    public DelayedActionTask(Object a, Object b, boolean c, int kind){}
    public void run(){}
}
