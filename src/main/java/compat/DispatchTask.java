/*
 * Bundles a call into a Runnable: the constructor captures a mode selector plus a target and an
 * argument, and run later switches on the mode to call one static helper of the AppLovin SDK
 * classes, casting target and argument to that helper's parameter types. Mode 2 differs: it runs
 * the target as a Runnable and then releases the argument. All three fields are final, so an
 * instance can be built on one thread and posted to run on another.
 */
package compat;

import work.Releasable;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorEventListener;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.a2_2;
import com.applovin.impl.c3_2;
import com.applovin.impl.f0_2;
import com.applovin.impl.f4_2;
import com.applovin.impl.f6;
import com.applovin.impl.g8;
import com.applovin.impl.k3;
import com.applovin.impl.k5_2;
import com.applovin.impl.l8;
import com.applovin.impl.m3;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.n2_2;
import com.applovin.impl.n7;
import com.applovin.impl.s4_2;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.t2_2;
import com.applovin.impl.u0_2;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;

import java.lang.ref.WeakReference;

public final class DispatchTask implements Runnable {
	/**
	 * Selects the branch of run; values 0 to 28 have their own case and any other value falls to
	 * the default branch.
	 */
	public final int mode;
	/**
	 * Receiver or first argument of the chosen call; its required type depends on mode.
	 */
	public final Object target;
	/**
	 * Second argument of the chosen call; for modes 0 and 2 it must be a Long and a Releasable.
	 */
	public final Object arg;
	
	public DispatchTask(int mode, Object target, Object arg) {
		this.mode = mode;
		this.target = target;
		this.arg = arg;
	}
	
	@Override
	public final void run() {
		// No cast is checked until here, so a target or arg that does not match the mode throws
		// ClassCastException when run is called, not when the task is built.
		switch (mode) {
			case 0:
			AppLovinFullscreenActivity.c(
				(AppLovinFullscreenActivity) target,
				(Long)arg
			);
			break;
			case 1:
			AppLovinFullscreenActivity.a(
				(AppLovinFullscreenActivity) target,
				(n2_2)arg
			);
			break;
			case 2:
			Runnable runnable = (Runnable) target;
			Releasable releasable = (Releasable)arg;
			// The finally block makes the release happen even when the wrapped Runnable throws;
			// the exception still propagates after the release.
			try {
				runnable.run();
			} finally {
				releasable.release();
			}
			break;
			case 3:
			a2_2.D(
				(a2_2) target,
				(String)arg
			);
			break;
			case 4:
			f0_2.b(
				(f0_2) target,
				(SensorEventListener)arg
			);
			break;
			case 5:
			f4_2.b(
				(f4_2) target,
				(String)arg
			);
			break;
			case 6:
			f4_2.e(
				(f4_2) target,
				(WebView)arg
			);
			break;
			case 7:
			f6.e(
				(f6) target,
				(MaxErrorImpl)arg
			);
			break;
			case 8:
			g8.a(
				(g8) target,
				(WeakReference)arg
			);
			break;
			case 9:
			k5_2.e(
				(k5_2) target,
				(k3)arg
			);
			break;
			case 10:
			l8.e(
				(l8) target,
				(WebView)arg
			);
			break;
			case 11:
			l8.b(
				(l8) target,
				(String)arg
			);
			break;
			case 12:
			m3.b(
				(m3) target,
				(Context)arg
			);
			break;
			case 13:
			n2_2.e(
				(n2_2) target,
				(Context)arg
			);
			break;
			case 14:
			n2_2.d(
				(n2_2) target,
				(AppLovinAd)arg
			);
			break;
			case 15:
			n2_2.f(
				(n2_2) target,
				(com.applovin.impl.sdk.ad.b_2)arg
			);
			break;
			case 16:
			n7.c(
				(Context) target,
				(String)arg
			);
			break;
			case 17:
			s4_2.d(
				(s4_2) target,
				(s4_2.b_2)arg
			);
			break;
			case 18:
			t2_2.A(
				(AppLovinPostbackListener) target,
				(String)arg
			);
			break;
			case 19:
			t2_2.c(
				(AppLovinNativeAdLoadListener) target,
				(AppLovinError)arg
			);
			break;
			case 20:
			t2_2.i(
				(AppLovinNativeAdEventListener) target,
				(AppLovinNativeAd)arg
			);
			break;
			case 21:
			t2_2.K(
				(AppLovinAdDisplayListener) target,
				(String)arg
			);
			break;
			case 22:
			t2_2.D(
				(AppLovinAdClickListener) target,
				(AppLovinAd)arg
			);
			break;
			case 23:
			t2_2.w(
				(AppLovinAdVideoPlaybackListener) target,
				(AppLovinAd)arg
			);
			break;
			case 24:
			u0_2.g(
				(u0_2) target,
				(Activity)arg
			);
			break;
			case 25:
			com.applovin.impl.adview.a_2.p(
				(com.applovin.impl.adview.a_2) target,
				(AppLovinAd)arg
			);
			break;
			case 26:
			com.applovin.impl.adview.a_2.a(
				(com.applovin.impl.adview.a_2) target,
				(MotionEvent)arg
			);
			break;
			case 27:
			com.applovin.impl.adview.a_2.t(
				(com.applovin.impl.adview.a_2) target,
				(WebView)arg
			);
			break;
			case 28:
			MediationServiceImpl.b_2.a(
				(MediationServiceImpl.b_2) target,
				(MaxAd)arg
			);
			break;
			// Catches every mode outside 0 to 28, including negative values, so an unexpected mode
			// still attempts this call and fails with ClassCastException if the types differ.
			default:
			com.applovin.impl.mediation.b_2.a(
				(com.applovin.impl.mediation.b_2) target,
				(c3_2)arg
			);
			break;
		}
	}
}
