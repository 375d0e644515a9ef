// Stand-in for androidx.work WorkManager (not on the classpath): only the members the merged library code calls.
package androidx.work;

public class WorkerKt {
    public static Object c(java.util.concurrent.Executor e, kotlin.jvm.functions.Function0 block, futures.FutureCompleter c){return null;}
}
