/*
 * Stores an owner and an argument and, depending on the interface it is called through, casts the
 * pair to the types that interface needs and forwards them with the call's own parameters. There
 * is no selector field, so an instance only makes sense through the interface whose types it was
 * built with.
 */
package app.callbacks;

import androidx.core.os.CancellationSignal;

import android.animation.Animator;
import android.util.Log;
import android.view.MotionEvent;

import androidx.work.WorkerKt;

import com.applovin.impl.d7;
import com.applovin.impl.h5_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.r2_2;
import com.applovin.impl.s2;
import com.applovin.impl.u0_2;

import futures.FutureCompleter;
import futures.FutureResolver;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import mapping.Mapper;

import effects.Operation;

/**
 * Callback holding two captured values, used by several unrelated interfaces.
 */
public final class OperationCallback implements
        s2.a_2,
        u0_2.c_2,
        Mapper,
        FutureResolver,
        CancellationSignal.OnCancelListener {

    public final Object owner;
    public final Object argument;

    public OperationCallback(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void a(j2_2 job, r2_2 result) {
        d7.a((d7) owner, (com.applovin.impl.sdk.k_2) argument, job, result);
    }

    @Override
    public Object apply(Object object) {
        return com.applovin.impl.sdk.ad.b_2.x((com.applovin.impl.sdk.ad.b_2) owner, (MotionEvent) argument, (h5_2) object);
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        // owner must be an Executor and argument a Function0; both are handed on together with the
        // completer, whose result is returned.
        return WorkerKt.c((Executor) owner, (Function0) argument, completer);
    }

    @Override
    public void onCancel() {
        Animator animator = (Animator) owner;
        Operation operation = (Operation) argument;
        // Ending the animator does not depend on the log check; only the verbose message is
        // skipped when that level is off.
        animator.end();
        if (androidx.fragment.app.i_2.G(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public void a(u0_2.b_2 settings) {
        // owner and argument are both passed to u0_2.e together with the settings received.
        u0_2.e((u0_2) owner, (u0_2.c_2) argument, settings);
    }
}
