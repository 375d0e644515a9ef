/*
 * Saves radio group choices for the camera settings screen, with one instance per group and the
 * action code picking which group it serves. Action 0 stores a position in CAM_POS and any other
 * code stores a count in CAM_COUNT, both through the fragment's prefs.prefs object.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.zentenix.notification.app2023.iphone14.R;

public final class CameraSettingsRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final int action;
    public final SettingsFragment fragment;

    public CameraSettingsRadioListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.action) {
            case 0:
                if (checkedId == R.id.radioButton11) {
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("CAM_POS", 1).apply();
                    return;
                } else if (checkedId == R.id.radioButton21) {
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("CAM_POS", 2).apply();
                    return;
                } else if (checkedId == R.id.radioButton31) {
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("CAM_POS", 3).apply();
                    return;
                } else {
                    return;
                }
            default:
                if (checkedId == R.id.radioButton1) {
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("CAM_COUNT", 1).apply();
                    return;
                } else if (checkedId == R.id.radioButton2) {
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("CAM_COUNT", 2).apply();
                    return;
                } else if (checkedId == R.id.radioButton3) {
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("CAM_COUNT", 3).apply();
                    return;
                } else {
                    return;
                }
        }
    }
}
