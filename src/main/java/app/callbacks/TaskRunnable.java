/*
 * Captures an owner, an argument and an extra object so a three-argument call can run later, with
 * mode choosing among cases 0 to 27 plus a default in run(). Most branches only cast and forward
 * to a static helper, but two work inline: mode 25 starts emoji metadata loading on a given
 * executor and reports failures itself, and the default ends a view transition and completes its
 * animation. One constructor fixes mode 1 and the other takes any mode.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkerWrapper;

import async.AsyncResult;

import com.applovin.impl.c3_2;
import com.applovin.impl.c5_2;
import com.applovin.impl.d2_2;
import com.applovin.impl.d5;
import com.applovin.impl.e2_2;
import com.applovin.impl.f1_2;
import com.applovin.impl.f4_2;
import com.applovin.impl.g1_2;
import com.applovin.impl.k7;
import com.applovin.impl.l8;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.o8;
import com.applovin.impl.p5_2;
import com.applovin.impl.s4_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.t2_2;
import com.applovin.impl.v0_2;
import com.applovin.impl.w1_2;
import com.applovin.impl.y2_2;
import com.applovin.impl.z0_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;

import effects.AnimationInfo;
import effects.EffectInfo;
import effects.EffectsController;

import emoji.BackgroundEmojiLoader;
import emoji.DefaultEmojiConfig;
import emoji.EmojiConfig;
import emoji.FontMetadataLoader;
import emoji.LoaderCallback;
import emoji.MetadataLoader;
import emoji.MetadataRepoLoaderCallback;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import results.ResultCallback;

/**
 * Runs one of many three-argument actions, chosen by {@code mode}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * owner is the first parameter in every branch.
     */
    public final Object owner;
    /**
     * argument and extra are not always passed in that order: modes 1 and 19 pass extra before
     * argument.
     */
    public final Object argument;
    public final Object extra;
    /**
     * Values 0 to 27 have their own case; any other value runs the default, view-transition
     * branch.
     */
    public final int mode;

    /**
     * Fixes mode 1 and stores the List as extra and the callback as argument, which case 1 passes
     * as (owner, list, callback).
     */
    public TaskRunnable(f1_2 owner, List extra, ResultCallback argument) {
        this.mode = 1;
        this.owner = owner;
        this.extra = extra;
        this.argument = argument;
    }

    /**
     * The objects must match the casts of the chosen mode; a mismatch surfaces only as a
     * ClassCastException inside run().
     */
    public TaskRunnable(Object owner, Object argument, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: e2_2.a((e2_2) owner, (d2_2) argument, (List) extra); return;
            case 1: f1_2.a((f1_2) owner, (List) extra, (ResultCallback) argument); return;
            case 2: f1_2.b((f1_2) owner, (g1_2) argument, (ResultCallback) extra); return;
            case 3: f4_2.d((f4_2) owner, (String) argument, (Runnable) extra); return;
            case 4: f4_2.f((f4_2) owner, (View) argument, (List) extra); return;
            case 5: k7.b((com.applovin.impl.sdk.k_2) owner, (String) argument, (b_2) extra); return;
            case 6: l8.a((l8) owner, (com.applovin.impl.sdk.network.e_2) argument, (AppLovinPostbackListener) extra); return;
            case 7: o8.b((WebView) owner, (String) argument, (s4_2) extra); return;
            case 8: p5_2.e((p5_2) owner, (d5) argument, (c5_2.a_2) extra); return;
            case 9: s4_2.e((s4_2) owner, (Executor) argument, (s4_2.b_2) extra); return;
            case 10: t2_2.E((MaxAdReviewListener) owner, (String) argument, (MaxAd) extra); return;
            case 11: w1_2.f((w1_2) owner, (com.applovin.impl.b_2) argument, (s4_2) extra); return;
            case 12: z0_2.b((z0_2) owner, (v0_2) argument, (Activity) extra); return;
            case 13: com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) owner, (String) argument, (String) extra); return;
            case 14: com.applovin.impl.mediation.h_2.p((com.applovin.impl.mediation.h_2) owner, (String) argument, (Runnable) extra); return;
            case 15: com.applovin.impl.mediation.h_2.c((com.applovin.impl.mediation.h_2) owner, (y2_2) argument, (Runnable) extra); return;
            case 16: MaxAdViewImpl.m((MaxAdViewImpl) owner, (com.applovin.impl.mediation.ads.a_2.a_3) argument, (com.applovin.impl.i_2) extra); return;
            case 17: MaxFullscreenAdImpl.b_2.c((MaxFullscreenAdImpl.b_2) owner, (c3_2) argument, (MaxAd) extra); return;
            case 18: MaxFullscreenAdImpl.b_2.b((MaxFullscreenAdImpl.b_2) owner, (String) argument, (MaxError) extra); return;
            case 19: AppLovinAdServiceImpl.f((AppLovinAdServiceImpl) owner, (AppLovinAd) extra, (AppLovinAdLoadListener) argument); return;
            case 20: AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) owner, (AppLovinError) argument, (AppLovinAdLoadListener) extra); return;
            case 21: com.applovin.impl.sdk.c_2.a((com.applovin.impl.sdk.c_2) owner, (b_2) argument, (com.applovin.impl.sdk.c_2.b_2) extra); return;
            // The only branch that passes extra uncast, so any object type is accepted in that
            // slot.
            case 22: com.applovin.impl.sdk.n_2.a((com.applovin.impl.sdk.n_2) owner, (Long) argument, extra); return;
            case 23: com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) owner, (com.applovin.impl.sdk.network.d_2) argument, (AppLovinPostbackListener) extra); return;
            case 24: ImageViewUtils.g((com.applovin.impl.sdk.k_2) owner, (Bitmap) argument, (ImageView) extra); return;
            case 25: {
                BackgroundEmojiLoader loaderState = (BackgroundEmojiLoader) owner;
                MetadataRepoLoaderCallback callback = (MetadataRepoLoaderCallback) argument;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) extra;
                try {
                    // Throwing here sends a missing provider into the same catch as any other
                    // failure, so the callback hears about it either way.
                    EmojiConfig config = DefaultEmojiConfig.createConfig(loaderState.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) config.loader;
                    // The executor is set while holding the loader's lock and before load() is
                    // called, so it is in place when loading starts.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executor;
                    }
                    ((MetadataLoader) config.loader).load(new LoaderCallback(callback, executor));
                } catch (Throwable t) {
                    // On any failure the callback is told and the executor is shut down, so no load
                    // is left pending and its threads can end.
                    callback.onFailed(t);
                    executor.shutdown();
                }
                return;
            }
            case 26: Processor.c((Processor) owner, (AsyncResult) argument, (WorkerWrapper) extra); return;
            case 27: WorkLauncherImpl.a((WorkLauncherImpl) owner, (StartStopToken) argument, (WorkerParameters.RuntimeExtras) extra); return;
            default: {
                // Any mode outside 0 to 27 lands here; owner must be an EffectsController,
                // argument the View and extra an AnimationInfo.
                EffectsController container = (EffectsController) owner;
                View view = (View) argument;
                // Declared as EffectInfo but cast to AnimationInfo, so extra must be an
                // AnimationInfo or the cast throws.
                EffectInfo animationInfo = (AnimationInfo) extra;
                // The container's transition for this view is ended first, and only then is the
                // animation info marked complete.
                container.containerView.endViewTransition(view);
                animationInfo.complete();
                return;
            }
        }
    }
}
