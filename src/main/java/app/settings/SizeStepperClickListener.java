package app.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.zentenix.notification.app2023.iphone14.R;

/**
 * Steps a displayed number and saves it. Actions 0 and 1 raise or lower Y_POS. Action 2 raises
 * Y_HEIGHT, and any other action lowers it. The TextView text holds the current value.
 */
public final class SizeStepperClickListener implements View.OnClickListener {

    public final int action;
    public final SettingsFragment fragment;
    public final View view;

    public SizeStepperClickListener(SettingsFragment settingsFragment, View view, int action) {
        this.action = action;
        this.fragment = settingsFragment;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // parseInt throws NumberFormatException if the text is not a plain integer.
                String value = ((TextView) this.view.findViewById(R.id.size_y_position)).getText().toString();
                // Caps Y_POS at 20. From 19 it becomes 20, and at 20 nothing changes.
                if (Integer.parseInt(value) < 20) {
                    int newValue = Integer.parseInt(value) + 1;
                    ((TextView) this.view.findViewById(R.id.size_y_position)).setText("" + newValue);
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("Y_POS", newValue).apply();
                    return;
                }
                return;
            }
            case 1: {
                String value = ((TextView) this.view.findViewById(R.id.size_y_position)).getText().toString();
                // Floors Y_POS at 0. A value of 1 becomes 0, and 0 is left alone.
                if (Integer.parseInt(value) >= 1) {
                    int newValue = Integer.parseInt(value) - 1;
                    ((TextView) this.view.findViewById(R.id.size_y_position)).setText("" + newValue);
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("Y_POS", newValue).apply();
                    return;
                }
                return;
            }
            case 2: {
                String value = ((TextView) this.view.findViewById(R.id.size_height)).getText().toString();
                // Caps Y_HEIGHT at 40.
                if (Integer.parseInt(value) < 40) {
                    int newValue = Integer.parseInt(value) + 1;
                    ((TextView) this.view.findViewById(R.id.size_height)).setText("" + newValue);
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("Y_HEIGHT", newValue).apply();
                    return;
                }
                return;
            }
            default: {
                String value = ((TextView) this.view.findViewById(R.id.size_height)).getText().toString();
                // Floors Y_HEIGHT at 24. A value of 25 becomes 24, and 24 or less is left as is.
                if (Integer.parseInt(value) >= 25) {
                    int newValue = Integer.parseInt(value) - 1;
                    ((TextView) this.view.findViewById(R.id.size_height)).setText("" + newValue);
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("Y_HEIGHT", newValue).apply();
                    return;
                }
                return;
            }
        }
    }
}
