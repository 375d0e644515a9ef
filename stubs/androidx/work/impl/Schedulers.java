// Stand-in for androidx.work WorkManager (not on the classpath): only the members the merged library code calls.
package androidx.work.impl;

public class Schedulers {
    public static void b(java.util.List s, androidx.work.impl.model.WorkGenerationalId id, androidx.work.Configuration c, WorkDatabase db) {}
}
