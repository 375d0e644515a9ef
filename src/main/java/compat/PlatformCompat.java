/*
 * Static wrappers around Android platform calls: building a route discovery preference, reading
 * process exit history, making a window edge-to-edge with swipe-revealed system bars, and reading
 * the SDK extension level for Android S.
 */
package compat;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.Window;
import android.view.WindowInsetsController;

import com.google.android.gms.internal.ads.zzgtd;

import java.util.List;

public abstract class PlatformCompat {
	public static RouteDiscoveryPreference.Builder createRouteDiscoveryBuilder(
		zzgtd preferredFeatures
	) {
		return new RouteDiscoveryPreference.Builder(
			preferredFeatures,
			false
		);
	}
	
	public static List getHistoricalExitReasons(ActivityManager manager, String packageName) {
		// A pid of 0 matches records of every process of the package, and a maximum of 1 keeps
		// only the most recent record.
		return manager.getHistoricalProcessExitReasons(
			packageName,
			0,
			1
		);
	}
	
	/**
	 * Same query with a caller-chosen cap; a limit of 0 returns all records.
	 */
	public static List getHistoricalExitReasonsLimited(ActivityManager manager, String packageName, int limit) {
		return manager.getHistoricalProcessExitReasons(
			packageName,
			0,
			limit
		);
	}
	
	public static void placeholder() {
		return;
	}
	
	public static void buildRouteDiscovery(
		RouteDiscoveryPreference.Builder builder
	) {
		builder.build();
	}
	
	public static void disableDecorFitting(Window window) {
		// With false, the app draws behind the system bars and must apply insets itself.
		window.setDecorFitsSystemWindows(
			false
		);
	}
	
	public static void setTransientSystemBars(WindowInsetsController windowInsets) {
		windowInsets.setSystemBarsBehavior(
			WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
		);
	}
	
	public static int getExtensionVersionS() {
		return SdkExtensions.getExtensionVersion(
			Build.VERSION_CODES.S
		);
	}
}
