// Stand-in for an androidx Deferred.asListenableFuture completion handler (renamed): only the members the merged library code calls.
package completion;

public class JobCompletionHandler implements kotlin.jvm.functions.Function1<Throwable,kotlin.Unit> {
    public JobCompletionHandler(int kind, futures.FutureCompleter c, kotlinx.coroutines.Job j){}
    public kotlin.Unit invoke(Throwable t){return null;}
}
