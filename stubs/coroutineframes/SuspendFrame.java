// Stand-in for Kotlin coroutine ContinuationImpl (renamed): only the members the merged library code calls.
package coroutineframes;

public abstract class SuspendFrame implements coroutines.ResumeHandle {
    public SuspendFrame(coroutines.ResumeHandle completion){}
    public abstract Object invokeSuspend(Object result);
}
