/*
 * Reacts to shared-preference changes by copying the new value into the MAccessibilityService and
 * re-laying out or refreshing its overlay. Each key is tested in its own if statement, so a key
 * runs only the branch whose test it matches, and keys matching no test do nothing.
 */
package app.calls;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.zentenix.notification.app2023.iphone14.services.MAccessibilityService;
import wallpaper.PackagePrefs;

public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MAccessibilityService service;

    public SettingsChangeListener(MAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("default_color")) {
            // Reads go through service.preferenceStore.prefs cast to SharedPreferences, with white
            // as the default, and notifyDataSetChanged redraws the island adapter in the new
            // colour.
            service.appearance.defaultColor = ((SharedPreferences) service.preferenceStore.prefs).getInt("default_color", Color.parseColor("#ffffff"));
            service.islandAdapter.notifyDataSetChanged();
        }
        if (key.equals("SHOW_IN_FULL_SCREEN")) {
            service.refreshOverlay();
        }
        if (key.equals("CONTROL_GESTURE")) {
            // This key is read from the default SharedPreferences rather than preferenceStore,
            // with true as the default; turning it off hides the overlay instead of refreshing it.
            service.gestureControlEnabled = PreferenceManager.getDefaultSharedPreferences(service.context).getBoolean("CONTROL_GESTURE", true);
            
            if (!service.gestureControlEnabled) {
                service.hideOverlay();
            } else {
                service.refreshOverlay();
            }
        }
        if (key.equals("SHOW_IN_LOCK")) {
            service.refreshOverlay();
        }
        if (key.equals("CAM_COUNT") || key.equals("CAM_POS")) {
            service.updateCameraLayout();
            service.refreshOverlay();
        }
        if (key.equals("Y_POS")) {
            // Y_POS is stored in scaled pixels: a stored 5 with scaledDensity 2.0 gives a window y
            // of 10 px, and the int cast truncates any fraction toward zero.
            service.layoutParams.y = (int) ((((SharedPreferences) service.preferenceStore.prefs).getInt("Y_POS", 5)) * service.getResources().getDisplayMetrics().scaledDensity);
            service.windowManager.updateViewLayout(service.islandView, service.layoutParams);
            service.refreshOverlay();
        }
        if (key.equals("Y_HEIGHT")) {
            service.islandHeight = ((SharedPreferences) service.preferenceStore.prefs).getInt("Y_HEIGHT", 30);
            // Height uses the same conversion, so the default 30 gives 90 px at scaledDensity 3.0;
            // requestLayout makes the island view measure itself again at the new size.
            service.layoutParams.height = (int) ((service.islandHeight) * service.getResources().getDisplayMetrics().scaledDensity);
            service.windowManager.updateViewLayout(service.islandView, service.layoutParams);
            service.islandView.requestLayout();
            service.refreshOverlay();
        }
        if (key.equals("SELECTED_PKG")) {
            service.selectedPackages = PackagePrefs.loadCallPackages(service.context);
        }
        if (key.equals("FILTER_PKG")) {
            service.filterPackageList = PackagePrefs.loadFilterPackages(service.context);
        }
        if (key.equals("IPHONE_CALL")) {
            service.useIphoneCallDesign = ((SharedPreferences) service.preferenceStore.prefs).getBoolean("IPHONE_CALL", false);
        }
    }
}
