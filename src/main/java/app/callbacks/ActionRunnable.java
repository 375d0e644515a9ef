/*
 * Packs a target and three argument objects into a Runnable so that a static call can wait until
 * run() is invoked. The int mode picks which helper run() calls and how each stored Object is cast
 * before the call. Callers either use the general constructor with a mode number or one of two
 * typed constructors that fix the mode and place the arguments in the slots that mode reads. All
 * fields are final and set once, so repeated runs make the same call with the same objects.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.c3_2;
import com.applovin.impl.d2_2;
import com.applovin.impl.e2_2;
import com.applovin.impl.f1_2;
import com.applovin.impl.k0_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.n2_2;
import com.applovin.impl.r1_2;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.t2_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.google.android.ump.FormError;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Runs one of many four-argument actions, chosen by {@code mode}.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Usually the instance whose helper is called, but in mode 6 it holds a listener, in mode 15
     * an SDK object and in the default branch a List.
     */
    public final Object target;
    /**
     * The three argument slots are not always passed in declaration order: mode 3 passes second
     * before first, mode 4 passes first last, mode 12 passes second, third, target, first, and
     * mode 15 passes first before target.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Values 0 to 15 have their own case in run(); any other value, including a negative one, runs
     * the default branch.
     */
    public final int mode;

    /**
     * The stored objects must match the casts of the chosen mode; a non-null object of the wrong
     * type is only detected when run() executes, as a ClassCastException.
     */
    public ActionRunnable(Object target, Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes mode 15 and stores the String in first and the SDK object in target, so run() passes
     * them to ImageViewUtils.e as (uri, sdk, view, resourceUri).
     */
    public ActionRunnable(String uri, com.applovin.impl.sdk.k_2 sdk, ImageView target, Uri resourceUri) {
        this.mode = 15;
        this.first = uri;
        this.target = sdk;
        this.second = target;
        this.third = resourceUri;
    }

    /**
     * Fixes mode 3 and stores the listener in second and the ad string in first, matching the
     * swapped order case 3 uses to call back with (target, listener, ad, details).
     */
    public ActionRunnable(com.applovin.impl.j target, com.applovin.impl.j.b_2 listener, String ad, String details) {
        this.mode = 3;
        this.target = target;
        this.second = listener;
        this.first = ad;
        this.third = details;
    }

    @Override
    public final void run() {
        // Each case casts the fields and returns straight after its single call, so exactly one
        // helper runs per invocation and no case falls through into the next.
        switch (mode) {
            case 0: e2_2.b((e2_2) target, (String) first, (d2_2) second, (JSONObject) third); return;
            case 1: f1_2.c((f1_2) target, (com.applovin.impl.adview.a_2) first, (Activity) second, (Uri) third); return;
            case 2: f1_2.d((f1_2) target, (AppLovinNativeAdImpl) first, (Activity) second, (Uri) third); return;
            case 3: com.applovin.impl.j.a((com.applovin.impl.j) target, (com.applovin.impl.j.b_2) second, (String) first, (String) third); return;
            case 4: n2_2.c((n2_2) target, (Activity) second, (AppLovinFullscreenAdViewObserver) third, (ViewGroup) first); return;
            case 5: r1_2.e((r1_2) target, (String) first, (String) second, (Throwable) third); return;
            case 6: t2_2.C((AppLovinAdViewEventListener) target, (AppLovinAd) first, (AppLovinAdView) second, (AppLovinAdViewDisplayErrorCode) third); return;
            case 7: MediationServiceImpl.b((MediationServiceImpl) target, (c3_2) first, (Long) second, (MaxAdListener) third); return;
            case 8: com.applovin.impl.mediation.h_2.o((com.applovin.impl.mediation.h_2) target, (MaxAdapter.OnCompletionListener) first, (MaxAdapterInitializationParameters) second, (Activity) third); return;
            case 9: com.applovin.impl.mediation.h_2.i((com.applovin.impl.mediation.h_2) target, (MaxAdapterResponseParameters) first, (MaxAdFormat) second, (Activity) third); return;
            case 10: MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) target, (Activity) first, (Context) second, (com.applovin.impl.i_2) third); return;
            case 11: MaxFullscreenAdImpl.d((MaxFullscreenAdImpl) target, (String) first, (String) second, (Activity) third); return;
            case 12: com.applovin.impl.privacy.cmp.a_2.d((k0_2) second, (com.applovin.impl.privacy.cmp.a_2.a_3) third, (com.applovin.impl.privacy.cmp.a_2) target, (FormError) first); return;
            case 13: EventServiceImpl.b((EventServiceImpl) target, (String) first, (Map) second, (Map) third); return;
            case 14: com.applovin.impl.sdk.c_2.b((com.applovin.impl.sdk.c_2) target, (File) first, (com.applovin.impl.sdk.c_2.c_3) second, (com.applovin.impl.sdk.c_2.a_2) third); return;
            case 15: ImageViewUtils.e((String) first, (com.applovin.impl.sdk.k_2) target, (ImageView) second, (Uri) third); return;
            // Reached for every mode outside 0 to 15; target is treated as a List and the three
            // slots as id, configuration and database in that order.
            default: Schedulers.b((List) target, (WorkGenerationalId) first, (Configuration) second, (WorkDatabase) third); return;
        }
    }
}
