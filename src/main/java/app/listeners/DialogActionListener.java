/*
 * Dispatches a dialog button press by an integer kind fixed at construction, casting the untyped
 * target to whatever that kind expects. Kind 0 undoes edge lighting on the settings activity. Kind
 * 1 and every other value forward the dialog and button index to static methods on the imported
 * classes.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.applovin.impl.p3_2;
import com.applovin.impl.u0_2;
import com.zentenix.notification.app2023.iphone14.activites.EdgeLightingSettingsActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                EdgeLightingSettingsActivity activity = (EdgeLightingSettingsActivity) target;
                // If user cancels permission, disable the switch
                activity.enableSwitch.setChecked(false);
                // The preference is written before updateControlsEnabled runs, so anything that
                // method reads from preferences already sees false.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("edge_lighting_enabled", false);
                editor.commit();
                activity.updateControlsEnabled();
                return;
            }
            case 1:
                p3_2.e((p3_2) target, dialog, which);
                return;
            default:
                // Any kind other than 0 or 1 requires the target to be a Uri; any other type
                // throws ClassCastException here.
                u0_2.c((Uri) target, dialog, which);
                return;
        }
    }
}
