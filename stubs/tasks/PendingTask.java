// Stand-in for library internals (renamed: Glide ResourceRecycler / androidx.core ActivityRecreator): only the members the merged library code calls.
package tasks;

public interface PendingTask {
    void execute();
}
