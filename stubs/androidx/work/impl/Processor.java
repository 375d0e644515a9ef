// Stand-in for androidx.work WorkManager (not on the classpath): only the members the merged library code calls.
package androidx.work.impl;

public class Processor {
    public static void b(Processor p, androidx.work.impl.model.WorkGenerationalId id, boolean needsReschedule) {}
    public static void c(Processor p, async.AsyncResult f, WorkerWrapper w) {}
}
