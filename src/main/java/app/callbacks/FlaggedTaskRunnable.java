/*
 * Runnable that stores a target, an argument and a boolean, and when run dispatches on a fixed
 * mode to one of five branches: three static calls, ending a face-scan animation, or a Processor
 * call. The target and argument are cast only inside run, so a pairing that doesn't match the mode
 * fails there with ClassCastException.
 */
package app.callbacks;

import app.call.ui.FaceIdAnimationListener;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import app.overlay.FaceIdHideTask;
import app.overlay.FaceIdManager;

import com.applovin.impl.g0_2;
import com.applovin.impl.t2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.zentenix.notification.app2023.iphone14.views.FaceIDAnimationView;

public final class FlaggedTaskRunnable
        implements Runnable
{

    public final int mode;
    public final Object target;
    public final boolean flag;
    public final Object arg;

    /**
     * Fixes the mode to 0; the two general constructors take the same four values in different
     * orders, so callers must match the order of the overload they pick.
     */
    public FlaggedTaskRunnable(g0_2 instance, boolean flag, Runnable callback)
    {
        this.mode = 0;
        this.target = instance;
        this.flag = flag;
        this.arg = callback;
    }

    public FlaggedTaskRunnable(boolean flag, Object target, Object arg, int mode)
    {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
        this.arg = arg;
    }

    public FlaggedTaskRunnable(Object target, Object arg, boolean flag, int mode)
    {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
        this.flag = flag;
    }

    @Override
    public final void run()
    {
        switch (mode) {
            case 0: {
                g0_2.a((g0_2) target, flag, (Runnable) arg);
                break;
            }
            case 1: {
                t2_2.p(flag, (MaxAdRequestListener) target, (String) arg);
                break;
            }
            case 2: {
                t2_2.t(flag, (MaxAdRevenueListener) target, (MaxAd) arg);
                break;
            }
            case 3: {
                // Ends a running scan with the result chosen by the flag
                FaceIdManager faceIdManager = (FaceIdManager) target;
                FaceIDAnimationView animationView = (FaceIDAnimationView) arg;
                // Only a view still scanning gets a result; clearing scanning here means a second
                // run, or a view already stopped, skips straight to the hide task posted through
                // the manager.
                if (animationView.scanning) {
                    animationView.scanning = false;
                    animationView.resultShown = true;
                    animationView.currentResult = flag ? animationView.successResult : animationView.failureResult;
                    animationView.updateResult();
                    AnimatorSet animatorSet = animationView.scanAnimatorSet;
                    if (animatorSet != null) {
                        animatorSet.cancel();
                    }
                    // Plays a 0-to-1 fraction over 500 ms through the view's mode-4 listener, and
                    // the mode-2 hide task is due at 1500 ms, a second after that animation ends.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    animator.setDuration(500L);
                    animator.addUpdateListener(new FaceIdAnimationListener(animationView, 4));
                    animator.start();
                    animationView.postDelayed(new FaceIdHideTask(animationView, 2), 1500L);
                }
                // Posted in every case, through the manager's handler, and due at 1000 ms, so it
                // comes 500 ms before the view's own hide task when both are posted.
                faceIdManager.handler.postDelayed(new FaceIdHideTask(animationView, 1), 1000L);
                break;
            }
            default: {
                Processor.b((Processor) target, (WorkGenerationalId) arg, flag);
                break;
            }
        }
    }
}
