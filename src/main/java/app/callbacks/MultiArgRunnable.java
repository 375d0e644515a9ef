/*
 * Holds five captured objects and, when run, casts them for one of four static calls chosen by
 * mode. Mode 0 passes a view, its FrameLayout container, a ViewTreeObserver and a LayoutListener
 * together, so the helper has both the observer and the listener registered with it. The remaining
 * branches serve a lifecycle-bound ad view, a mediation load, and a tracer, name, block, LiveData
 * and completer handed to OperationKt.b.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.work.OperationKt;
import androidx.work.Tracer;

import com.applovin.impl.c3_2;
import com.applovin.impl.e1_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.n2_2;
import com.applovin.sdk.AppLovinAd;

import futures.FutureCompleter;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several five-argument actions, chosen by {@code mode}.
 */
public final class MultiArgRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Values 0, 1 and 2 have their own cases; every other value runs the OperationKt.b branch.
     */
    public final int mode;

    /**
     * The objects must match the casts of the chosen mode; a non-null object of the wrong type
     * only fails, with ClassCastException, when run() executes.
     */
    public MultiArgRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                e1_2.i((e1_2) first, (View) second, (FrameLayout) third, (ViewTreeObserver) fourth, (LayoutListener) fifth);
                return;
            case 1:
                n2_2.a((n2_2) first, (Lifecycle) second, (AppLovinAd) third, (ViewGroup) fourth, (Activity) fifth);
                return;
            case 2:
                MediationServiceImpl.e((MediationServiceImpl) first, (c3_2) second, (com.applovin.impl.mediation.h_2) third, (Activity) fourth, (com.applovin.impl.mediation.ads.a_2.a_3) fifth);
                return;
            default:
                OperationKt.b((Tracer) first, (String) second, (Function0) third, (MutableLiveData) fourth, (FutureCompleter) fifth);
                return;
        }
    }
}
