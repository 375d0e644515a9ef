package app.settings;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

/**
 * Action 0 maps the checked radio button to CAM_POS. Any other action maps it to CAM_COUNT. Each
 * stores 1, 2 or 3.
 */
public final class CameraSettingsRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final int action;
    public final SettingsFragment fragment;

    public CameraSettingsRadioListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.action) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                // Any other checked id, including -1 when the group is cleared, leaves CAM_POS as
                // it was.
                if (checkedId == 2131362247) {
                    ((SharedPreferences) settingsFragment.prefs.prefs).edit().putInt("CAM_POS", 1).apply();
                    return;
                } else if (checkedId == 2131361992) {
                    ((SharedPreferences) settingsFragment.prefs.prefs).edit().putInt("CAM_POS", 2).apply();
                    return;
                } else if (checkedId == 2131362483) {
                    ((SharedPreferences) settingsFragment.prefs.prefs).edit().putInt("CAM_POS", 3).apply();
                    return;
                } else {
                    return;
                }
            default:
                SettingsFragment settingsFragment2 = this.fragment;
                // Same mapping for CAM_COUNT. An unmatched id leaves the stored count unchanged.
                if (checkedId == 2131362401) {
                    ((SharedPreferences) settingsFragment2.prefs.prefs).edit().putInt("CAM_COUNT", 1).apply();
                    return;
                } else if (checkedId == 2131362711) {
                    ((SharedPreferences) settingsFragment2.prefs.prefs).edit().putInt("CAM_COUNT", 2).apply();
                    return;
                } else if (checkedId == 2131362641) {
                    ((SharedPreferences) settingsFragment2.prefs.prefs).edit().putInt("CAM_COUNT", 3).apply();
                    return;
                } else {
                    return;
                }
        }
    }
}
