/*
 * Saves a switch's checked state, with the action code choosing where it goes: code 0 hands it to
 * CallLogger.setEnabled, codes 1 to 3 write a boolean into the default shared preferences, and any
 * other code writes one through the fragment's prefs.prefs object.
 */
package app.settings;

import app.logging.CallLogger;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    public final SettingsFragment fragment;

    public SettingsToggleListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0:
                CallLogger.setEnabled(this.fragment.hostActivity, isChecked);
                return;
            case 1:
                // Each write uses apply(), which commits to memory at once and to disk in the
                // background, so the handler does not wait on disk.
                PreferenceManager.getDefaultSharedPreferences(this.fragment.hostActivity).edit().putBoolean("SHOW_IN_LOCK", isChecked).apply();
                return;
            case 2:
                PreferenceManager.getDefaultSharedPreferences(this.fragment.hostActivity).edit().putBoolean("SHOW_IN_FULL_SCREEN", isChecked).apply();
                return;
            case 3:
                PreferenceManager.getDefaultSharedPreferences(this.fragment.hostActivity).edit().putBoolean("AUTO_CLOSE_NOTI", isChecked).apply();
                return;
            default:
                ((SharedPreferences) this.fragment.prefs.prefs).edit().putBoolean("IPHONE_CALL", isChecked).apply();
                return;
        }
    }
}
