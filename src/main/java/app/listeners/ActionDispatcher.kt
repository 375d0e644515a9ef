/*
 * Runs one posted action chosen by an integer code. It casts the held target to the type that code
 * expects and calls into it, and it keeps no state beyond the target and code given at
 * construction. Most codes forward a single call, while a few carry logic: starting a live-data
 * producer once, restoring a slider thumb, routing the start screen, recreating an activity,
 * ending a face-detection pass and refreshing a call overlay. A target of the wrong type throws
 * ClassCastException when run, and any unmatched code takes the carousel branch at the end.
 */
package app.listeners

import livedata.ObservedLiveData
import livedata.onFirstObserver
import recreate.RecreateHelper
import recreate.RecreateLifecycleCallbacks
import tasks.DelayedActionTask
import app.callbacks.FlaggedTaskRunnable as PostedViewTask
import app.logging.CallLogger
import app.call.ui.CallOverlayView
import app.overlay.FaceIdManager
import prefs.ColorPickerPreferenceManager
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.cardview.widget.CardView
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.a_2
import com.applovin.impl.c6_2
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.d1_2
import com.applovin.impl.e5
import com.applovin.impl.f6
import com.applovin.impl.l5_2
import com.applovin.impl.l8
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.o3_2
import com.applovin.impl.s2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.zentenix.notification.app2023.iphone14.activites.HomeActivity
import com.zentenix.notification.app2023.iphone14.activites.PermissionsActivity
import com.zentenix.notification.app2023.iphone14.activites.StartActivity
import com.zentenix.notification.app2023.iphone14.views.FaceIDAnimationView
import com.google.android.gms.ads.interstitial.InterstitialAd
import button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import sliders.BrightnessSlideBar
import kotlinx.coroutines.launch

/**
 * Runnable that performs one of several posted actions on [target],
 * chosen by [action].
 */
class ActionDispatcher(val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            3 -> {
                val liveData = target as ObservedLiveData<*>
                // Observer activity is read before the flag is claimed, so the launch decision
                // uses the state at that moment.
                val active = liveData.hasActiveObservers()
                // compareAndSet lets this start happen at most once per live-data instance, since
                // a repeat or concurrent run sees started already true. The flag is claimed even
                // when no observer is active, and in that case nothing is launched and later runs
                // skip as well.
                if (liveData.started.compareAndSet(false, true)) {
                    if (active) {
                        // The coroutine runs in the owner's scope with the live data's own
                        // context, so it ends if that scope is cancelled.
                        liveData.owner.coroutineScope.launch(liveData.context) {
                            liveData.onFirstObserver()
                        }
                    }
                }
            }
            // Each of the codes from here is one forwarding call, either on the target or to a
            // static method of the target's type. The code and the object posted with it must
            // agree on the type.
            4 -> (target as a_2).b()
            0 -> {
                (target as CardView).setCardElevation(4.0f)
            }
            // commit() writes synchronously on the running thread, and its boolean result is
            // ignored.
            5 -> (target as SharedPreferences.Editor).commit()
            7 -> (target as d1_2).notifyDataSetChanged()
            10 -> l5_2.e(target as l5_2)
            8 -> e5.b(target as e5)
            13 -> (target as s2).notifyDataSetChanged()
            6 -> c6_2.e(target as c6_2)
            12 -> (target as o3_2).notifyDataSetChanged()
            9 -> f6.g(target as f6)
            11 -> l8.c(target as l8)
            // Restore the thumb to the position saved under the bar's
            // preference name, or park it at the right edge if there is none.
            14 -> {
                val bar = target as BrightnessSlideBar
                // This is the furthest x the j_2 view can take: the bar width minus its width, so
                // 300 - 40 = 260.
                val right = bar.width - bar.j_2.width
                val pref = bar.preferenceName
                if (pref != null) {
                    val saved = (ColorPickerPreferenceManager.getInstance(bar.context).preferences as SharedPreferences)
                        .getInt("${pref}_SLIDER_BRIGHTNESS", right)
                    // Half the selector size is added before calling g. For example, a selector of
                    // 40 and a saved value of 100 pass 120.
                    bar.g(bar.getSelectorSize() / 2 + saved)
                } else {
                    // With no preference name, x is set directly and the half-selector offset is
                    // not added.
                    bar.j_2.x = right.toFloat()
                }
            }
            1 -> {
                val activity = target as StartActivity
                // The permission and notification-access checks choose the next screen. Each
                // navigating exit uses the same enter and exit animation and then finishes the
                // start screen.
                if (CallLogger.hasPermission(activity.context)) {
                    // Check notification access — if not enabled, go to Permissions
                    val notifEnabled = try {
                        // The setting is matched by substring against the package name. A null
                        // setting throws on contains and is caught, which counts as not enabled.
                        Settings.Secure.getString(activity.context.contentResolver, "enabled_notification_listeners")
                            .contains(activity.context.packageName)
                    } catch (e: Exception) { e.printStackTrace(); false }
                    if (!notifEnabled) {
                        activity.startActivity(
                            Intent(activity.context, PermissionsActivity::class.java),
                        )
                        activity.overridePendingTransition(com.zentenix.notification.app2023.iphone14.R.anim.activity_enter, com.zentenix.notification.app2023.iphone14.R.anim.activity_exit)
                        activity.finish()
                    } else {
                        // Show the interstitial ad if loaded, otherwise go straight to Home
                        val ad: InterstitialAd? = activity.interstitialAd
                        if (ad != null) {
                            // In this branch the start screen is neither finished nor navigated
                            // away from here.
                            ad.show(activity)
                        } else {
                            activity.startActivity(
                                Intent(activity.context, HomeActivity::class.java),
                            )
                            activity.overridePendingTransition(com.zentenix.notification.app2023.iphone14.R.anim.activity_enter, com.zentenix.notification.app2023.iphone14.R.anim.activity_exit)
                            activity.finish()
                        }
                    }
                } else {
                    activity.startActivity(
                        Intent(activity.context, PermissionsActivity::class.java),
                    )
                    activity.overridePendingTransition(com.zentenix.notification.app2023.iphone14.R.anim.activity_enter, com.zentenix.notification.app2023.iphone14.R.anim.activity_exit)
                    activity.finish()
                }
            }
            2 -> AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity)
            15 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            // Recreates the activity. Below API 28 it first tries a reflective
            // relaunch through the activity's main thread while a temporary
            // lifecycle callback is registered; any failure falls back to a
            // plain recreate().
            16 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    // relaunchMethod may be null. The guard below lets a null through only on
                    // versions other than O and O_MR1, where it is never invoked.
                    val handler = RecreateHelper.mainHandler
                    val relaunchMethod = RecreateHelper.relaunchMethod
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        var recreated = false
                        // On O and O_MR1 the relaunch method must exist. On every pre-P version at
                        // least one of the two stop methods must exist, or control goes straight
                        // to the plain recreate below.
                        if ((sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1 || relaunchMethod != null) &&
                            (RecreateHelper.performStopMethod != null || RecreateHelper.performStopFallbackMethod != null)
                        ) {
                            try {
                                // Token and main thread are read reflectively. If either is null,
                                // recreated stays false and the plain recreate fallback runs.
                                val token = RecreateHelper.tokenField.get(activity)
                                if (token != null) {
                                    val mainThread = RecreateHelper.mainThreadField.get(activity)
                                    if (mainThread != null) {
                                        val application: Application = activity.application
                                        val callbacks = RecreateLifecycleCallbacks(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        // The callbacks are registered and a task with code 3 is
                                        // queued with them and the token before the relaunch call
                                        // starts.
                                        handler.post(DelayedActionTask(callbacks, token, false, 3))
                                        try {
                                            if (sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) {
                                                // The arguments must match the target method's
                                                // parameters in count and type. Any mismatch or
                                                // failure throws, is caught below, and ends in a
                                                // plain recreate.
                                                relaunchMethod.invoke(
                                                    mainThread, token, null, null, 0, false, null, null, false, false,
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // The task is posted in finally, so code 4 is queued
                                            // with the application and callbacks whether or not
                                            // the relaunch call throws.
                                            handler.post(DelayedActionTask(application, callbacks, false, 4))
                                        }
                                        // This is reached only when the relaunch call returned
                                        // normally, and it suppresses the fallback.
                                        recreated = true
                                    }
                                }
                            } catch (e: Throwable) {
                                // Fall back to a plain recreate below.
                            }
                        }
                        if (!recreated) {
                            activity.recreate()
                        }
                    }
                }
            }
            17 -> com.applovin.impl.mediation.h_2.k(target as com.applovin.impl.mediation.h_2)
            18 -> {
                val manager = target as FaceIdManager
                if (manager.isDetecting) {
                    // ~90% success chance
                    val success = manager.random.nextFloat() < 0.90f
                    // isDetecting is checked again and cleared before the view task is posted, so
                    // a repeated run of this code does nothing.
                    if (manager.isDetecting) {
                        Log.d("FaceIDManager", "Stopping Face ID detection, success: $success")
                        manager.isDetecting = false
                        // The manager's own view is preferred and the shared view is used only
                        // when it is null. With neither view, detection stops without any posted
                        // animation.
                        val view: FaceIDAnimationView? = manager.faceIdView ?: manager.sharedView
                        if (view != null) {
                            // The result is handed to the manager's handler in a code-3 task
                            // carrying the manager, the view and the success flag.
                            manager.handler.post(PostedViewTask(manager, view, success, 3))
                        }
                    }
                }
            }
            // Codes 19 and 20 expect different types: the fullscreen ad object itself and its
            // nested b_2 type.
            19 -> MaxFullscreenAdImpl.m(target as MaxFullscreenAdImpl)
            20 -> MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2)
            21 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            22 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            23 -> {
                val v = target as CallOverlayView
                // Only call state 2 redraws the ongoing-call display from the stored name and
                // number. Any other state leaves the overlay unchanged.
                if (v.callState == 2) {
                    v.showOngoingCall(v.callerName, v.callerNumber)
                }
            }
            24 -> AppLovinNativeAdImpl.g(target as AppLovinNativeAdImpl)
            25 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            26 -> MaxNativeAdView.c(target as MaxNativeAdView)
            27 -> MaxAdPlacer.c(target as MaxAdPlacer)
            28 -> MaterialButton.a(target as MaterialButton)
            else -> (target as CarouselLayoutManager).p0()
        }
    }
}
