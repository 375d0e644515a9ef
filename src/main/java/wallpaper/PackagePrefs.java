/*
 * Reads stored package selections back as AppPackageList objects and also wraps a preferences
 * source for other code. Both loaders share one path: fetch a JSON string under a fixed key, parse
 * it with Gson, and keep only real AppDetail entries, returning an empty list instead of failing
 * on missing or bad data.
 */
package wallpaper;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zentenix.notification.app2023.iphone14.entity.AppDetail;
import com.zentenix.notification.app2023.iphone14.entity.AppPackageList;
import com.google.gson.Gson;

import app.prefs.PreferencesProvider;

import java.util.ArrayList;

public final class PackagePrefs {
	/**
	 * Holds either the Context itself or its default SharedPreferences, so readers must cast
	 * according to the mode used; SaveWallpaperTask casts it to SharedPreferences.
	 */
	public final Object prefs;
	
	public PackagePrefs(Context context, int mode) {
		switch (mode) {
			case 1:
			this.prefs = context;
			break;
			default:
			this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}
	
	public static AppPackageList loadCallPackages(Context context) {
		try {
			// A missing key yields the empty default, which is treated the same as no saved
			// selection.
			String json = PreferencesProvider.getPreferences(context.getApplicationContext()).getString("SELECTED_PKG", "");
			if (json == null || json.isEmpty()) {
				return new AppPackageList();
			}
			AppPackageList appList = new Gson().fromJson(json, AppPackageList.class);
			if (appList == null) {
				return new AppPackageList();
			}
			if (appList.appDetailList == null) {
				appList.appDetailList = new ArrayList<>();
			}
			ArrayList<AppDetail> validApps = new ArrayList<>();
			if (appList.appDetailList.size() > 0) {
				for (int i = 0; i < appList.appDetailList.size(); i++) {
					try {
						Object item = appList.appDetailList.get(i);
						// Entries that are not AppDetail instances, including null entries, are
						// dropped; for example a parsed list of AppDetail, null, AppDetail becomes
						// two items.
						if (item instanceof AppDetail) {
							AppDetail app = (AppDetail) item;
							if (app != null) {
								validApps.add(app);
							}
						}
					} catch (ClassCastException e) {
						Log.w("PrefManager", "Skipping invalid AppDetail object at index " + i);
					}
				}
			}
			appList.appDetailList = validApps;
			
			return appList;
		} catch (Exception e) {
			Log.e("PrefManager", "Error parsing call package list: " + e.getMessage(), e);
			return new AppPackageList();
		}
	}
	
	public static AppPackageList loadFilterPackages(Context context) {
		try {
			// Same steps as loadCallPackages but under the FILTER_PKG key.
			String json = PreferencesProvider.getPreferences(context.getApplicationContext()).getString("FILTER_PKG", "");
			if (json == null || json.isEmpty()) {
				return new AppPackageList();
			}
			AppPackageList appList = new Gson().fromJson(json, AppPackageList.class);
			if (appList == null) {
				return new AppPackageList();
			}
			if (appList.appDetailList == null) {
				appList.appDetailList = new ArrayList<>();
			}
			ArrayList<AppDetail> validApps = new ArrayList<>();
			if (appList.appDetailList.size() > 0) {
				for (int i = 0; i < appList.appDetailList.size(); i++) {
					try {
						Object item = appList.appDetailList.get(i);
						if (item instanceof AppDetail) {
							AppDetail app = (AppDetail) item;
							if (app != null) {
								validApps.add(app);
							}
						}
					} catch (ClassCastException e) {
						Log.w("PrefManager", "Skipping invalid AppDetail object at index " + i);
					}
				}
			}
			appList.appDetailList = validApps;
			
			return appList;
		} catch (Exception e) {
			Log.e("PrefManager", "Error parsing filter package list: " + e.getMessage(), e);
			return new AppPackageList();
		}
	}
}
