/*
 * Thin static wrappers that cast an object to an OnBackInvokedCallback and register callbacks with
 * an OnBackInvokedDispatcher, at default priority or, for BackCallbackTask, at overlay priority.
 */
package compat;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import back.BackCallbackTask;

public abstract class BackCallbackCompat {
	public static OnBackInvokedCallback asBackCallback(Object callback) {
		// Unchecked cast, so an object that is not an OnBackInvokedCallback throws
		// ClassCastException here.
		return (OnBackInvokedCallback) callback;
	}
	
	public static void registerBackCallback(
		OnBackInvokedDispatcher dispatcher,
		OnBackInvokedCallback callback
	) {
		dispatcher.registerOnBackInvokedCallback(
			OnBackInvokedDispatcher.PRIORITY_DEFAULT,
			callback
		);
	}
	
	public static void registerAdsBackCallback(
		OnBackInvokedDispatcher dispatcher,
		com.facebook.ads.c_2 callback
	) {
		dispatcher.registerOnBackInvokedCallback(
			OnBackInvokedDispatcher.PRIORITY_DEFAULT,
			callback
		);
	}
	
	public static void registerPriorityBackCallback(
		OnBackInvokedDispatcher dispatcher,
		BackCallbackTask callback
	) {
		// Overlay priority places this callback ahead of default-priority ones.
		dispatcher.registerOnBackInvokedCallback(
			OnBackInvokedDispatcher.PRIORITY_OVERLAY,
			callback
		);
	}
}
