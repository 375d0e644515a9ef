/*
 * Continuation that lets TopicsRequestCreator.fetchTopics resume after suspending. The coroutine
 * runtime calls invokeSuspend with the outcome, which is saved in result before fetchTopics is
 * re-entered with this object, whose label says where to continue.
 */
package app.topics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public TopicsRequestCreator caller;
    public Object result;
    public final TopicsRequestCreator owner;
    public int label;

    public SuspendCallContinuation(TopicsRequestCreator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as resumed before re-entering the suspend function.
        this.label = this.label | Integer.MIN_VALUE;
        return TopicsRequestCreator.fetchTopics(this.owner, null, this);
    }
}
