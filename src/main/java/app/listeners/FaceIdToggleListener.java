/*
 * Saves one of two Face ID switches to the default preferences, chosen by kind: 0 for the
 * animation switch and any other value for the scan effect. Turning the animation on also enables
 * CallLogger. Either animation change then refreshes the activity's controls.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.zentenix.notification.app2023.iphone14.activites.FaceIDSettingsActivity;

import app.logging.CallLogger;

/**
 * Saves the Face ID animation and scan effect switches.
 */
public final class FaceIdToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final FaceIDSettingsActivity activity;

    public FaceIdToggleListener(FaceIDSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("face_id_animation_enabled", isChecked);
                editor.commit();
                
                // Only the on transition touches CallLogger; switching the animation off leaves
                // the logger's setting as it was.
                if (isChecked) {
                    CallLogger.setEnabled(activity, true);
                }
                
                // Update UI state
                activity.updateUiState();
                break;

            default:
                // The scan effect branch reuses the variables declared in case 0 and does not call
                // updateUiState.
                prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                editor = prefs.edit();
                editor.putBoolean("face_id_scan_effect", isChecked);
                editor.commit();
                break;
        }
    }
}
