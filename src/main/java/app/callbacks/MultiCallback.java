/*
 * Holds four untyped references and implements six callback interfaces; each callback casts the
 * references to the types it needs and passes them, with its own arguments, to one static method,
 * except cancellation, which ends a view animation itself. Which callbacks are usable depends on
 * what was stored, and casts run only when a callback fires, so a mismatch shows up then as
 * ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.core.os.CancellationSignal;

import com.applovin.impl.j2_2;
import com.applovin.impl.k0_2;
import com.applovin.impl.l_2;
import com.applovin.impl.o_2;
import com.applovin.impl.r2_2;
import com.applovin.impl.s2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.json.JSONObject;

import effects.AnimationInfo;
import effects.EffectInfo;
import effects.EffectsController;
import effects.Operation;

public final class MultiCallback
        implements s2.a_2,
        com.applovin.impl.d_2.b_2,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        com.applovin.impl.sdk.d_2.a_2,
        com.applovin.impl.sdk.c_2.c_3,
        CancellationSignal.OnCancelListener
{

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiCallback(r2_2 first, com.applovin.impl.n_2 second, o_2 third, com.applovin.impl.sdk.k_2 fourth)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Stores the arguments shuffled: second goes to fourth, third to second and fourth to third.
     * For onCancel, a caller therefore passes the view, the controller, the animation info and the
     * operation, in that order.
     */
    public MultiCallback(Object first, Object second, Object third, Object fourth)
    {
        this.first = first;
        this.fourth = second;
        this.second = third;
        this.third = fourth;
    }

    @Override
    public final void a(Activity activity)
    {
        // These casts match the typed constructor's parameters one for one, and the activity must
        // be a MaxDebuggerAdUnitDetailActivity.
        l_2.b((r2_2) first, (com.applovin.impl.n_2) second, (o_2) third, (com.applovin.impl.sdk.k_2) fourth,
                (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public final void a(j2_2 task, r2_2 unit)
    {
        l_2.c((l_2) first, (com.applovin.impl.sdk.k_2) fourth, (com.applovin.impl.n_2) second, (o_2) third, task, unit);
    }

    @Override
    public final void a(com.applovin.impl.sdk.ad.b_2 ad)
    {
        AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) first, (AppLovinAdLoadListener) fourth,
                (JSONObject) second, (com.applovin.impl.u_2) third, ad);
    }

    @Override
    public final void a(com.applovin.impl.sdk.ad.b_2 ad, String id)
    {
        com.applovin.impl.sdk.d_2.a((com.applovin.impl.sdk.d_2) first, (com.applovin.impl.sdk.d_2.a_2) fourth,
                (com.applovin.impl.sdk.c_2.a_2) second, (com.applovin.impl.u_2) third, ad, id);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm)
    {
        com.applovin.impl.privacy.cmp.a_2.g((com.applovin.impl.privacy.cmp.a_2) first,
                (com.applovin.impl.privacy.cmp.a_2.a_3) fourth, (FormError) second,
                (k0_2) third, consentForm);
    }

    // Stops the view's animation and completes it when the operation is cancelled
    @Override
    public void onCancel()
    {
        View view = (View) first;
        EffectsController container = (EffectsController) fourth;
        EffectInfo animationInfo = (AnimationInfo) second;
        Operation operation = (Operation) third;

        // Order matters: the animation is cleared, then endViewTransition lets the container
        // finish removing a view it kept for animation, and only then is the animation info marked
        // complete.
        view.clearAnimation();
        container.containerView.endViewTransition(view);
        animationInfo.complete();
        // The message is built and logged only when this check on level 2, the value of
        // Log.VERBOSE, passes, matching the Log.v call.
        if (androidx.fragment.app.i_2.G(2)) {
            Log.v("FragmentManager",
                    "Animation from operation " + operation + " has been cancelled.");
        }
    }
}
