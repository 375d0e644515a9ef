/*
 * Click handler for the raise and lower buttons of two numeric steppers in the settings layout,
 * chosen by action code. Each click reads the shown number from a TextView. If that number is
 * inside the allowed range, the click moves it by one, writes the new text back and stores it in
 * the fragment's prefs.prefs under Y_POS or Y_HEIGHT. Codes 0 and 1 step Y_POS; code 2 and any
 * other code step Y_HEIGHT.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

public final class SizeStepperClickListener implements View.OnClickListener {

    public final int action;
    public final SettingsFragment fragment;
    public final View view;

    public SizeStepperClickListener(SettingsFragment settingsFragment, View view, int i) {
        this.action = i;
        this.fragment = settingsFragment;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                View view2 = this.view;
                String charSequence = ((TextView) view2.findViewById(2131362772)).getText().toString();
                // Caps Y_POS at 20: text 19 becomes 20 and is saved, while text 20 stays put.
                // parseInt throws NumberFormatException if the text is not a plain integer.
                if (Integer.parseInt(charSequence) < 20) {
                    int addCall = Integer.parseInt(charSequence) + 1;
                    ((TextView) view2.findViewById(2131362772)).setText("" + addCall);
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("Y_POS", addCall).apply();
                    return;
                }
                return;
            case 1:
                View view3 = this.view;
                String charSequence2 = ((TextView) view3.findViewById(2131362772)).getText().toString();
                // The floor is 0: text 1 drops to 0, and text 0 is left alone.
                if (Integer.parseInt(charSequence2) >= 1) {
                    int subtractCall = Integer.parseInt(charSequence2) - 1;
                    ((TextView) view3.findViewById(2131362772)).setText("" + subtractCall);
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("Y_POS", subtractCall).apply();
                    return;
                }
                return;
            case 2:
                View view4 = this.view;
                String charSequence3 = ((TextView) view4.findViewById(2131362769)).getText().toString();
                // Y_HEIGHT stops at 40: 39 steps to 40, and 40 does not move.
                if (Integer.parseInt(charSequence3) < 40) {
                    int addCall2 = Integer.parseInt(charSequence3) + 1;
                    ((TextView) view4.findViewById(2131362769)).setText("" + addCall2);
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("Y_HEIGHT", addCall2).apply();
                    return;
                }
                return;
            default:
                View view5 = this.view;
                String charSequence4 = ((TextView) view5.findViewById(2131362769)).getText().toString();
                // The Y_HEIGHT floor is 24, since 25 is the lowest value still decremented: 25
                // becomes 24, and 24 stays.
                if (Integer.parseInt(charSequence4) >= 25) {
                    int subtractCall2 = Integer.parseInt(charSequence4) - 1;
                    ((TextView) view5.findViewById(2131362769)).setText("" + subtractCall2);
                    ((SharedPreferences) this.fragment.prefs.prefs).edit().putInt("Y_HEIGHT", subtractCall2).apply();
                    return;
                }
                return;
        }
    }
}
