/*
 * Shows or hides the service's island overlay as the system UI leaves or enters fullscreen,
 * recording the state in service.isFullScreen.
 */
package app.calls;

import android.preference.PreferenceManager;
import android.view.View;

import com.zentenix.notification.app2023.iphone14.services.MAccessibilityService;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public SystemUiVisibilityListener(MAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final void onSystemUiVisibilityChange(int systemUiVisibility) {
        // With the fullscreen bit clear, the island is shown whatever the preferences hold.
        if ((systemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            service.isFullScreen = false;
            service.showIsland();
        } else {
            service.isFullScreen = true;
            // SHOW_IN_FULL_SCREEN defaults to false, so fullscreen hides the island unless it was
            // turned on. When it is on, nothing is called and the island keeps its current state.
            if (!PreferenceManager.getDefaultSharedPreferences(service.context).getBoolean("SHOW_IN_FULL_SCREEN", false)) {
                service.hideIsland();
            }
        }
    }

    public final MAccessibilityService service;
}
