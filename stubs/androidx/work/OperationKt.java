// Stand-in for androidx.work WorkManager (not on the classpath): only the members the merged library code calls.
package androidx.work;

public class OperationKt {
    public static void b(androidx.work.Tracer t, String label, kotlin.jvm.functions.Function0 block, androidx.lifecycle.MutableLiveData ld, futures.FutureCompleter c){}
}
