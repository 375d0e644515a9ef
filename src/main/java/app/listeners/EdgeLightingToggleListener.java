/*
 * Reacts to checked-state changes for three kinds of switch. Kind 0 stores the edge lighting flag
 * and, when the switch turns on, clears messages-only mode and asks the user to allow drawing over
 * other apps. Kind 1 stores the messages-only flag. Any other kind forwards the event to the
 * listener held in a Chip's field i. Kind 0 shares the "edge_lighting_enabled" key with
 * DialogActionListener, whose Cancel path sets it back to false.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.zentenix.notification.app2023.iphone14.activites.EdgeLightingSettingsActivity;
import chip.Chip;

public final class EdgeLightingToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    /**
     * Declared as KeyEvent.Callback so that both an activity and a Chip view can be held here;
     * each branch casts it to the type it expects.
     */
    public final KeyEvent.Callback target;

    public EdgeLightingToggleListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                EdgeLightingSettingsActivity activity = (EdgeLightingSettingsActivity) target;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor editor = prefs.edit();
                // The new state is saved before the dialog appears, so if the dialog is closed
                // without either button, edge lighting stays stored as on.
                editor.putBoolean("edge_lighting_enabled", isChecked);
                editor.commit();

                if (isChecked) {
                    // Enabling edge lighting turns off messages-only mode
                    activity.messagesOnlySwitch.setChecked(false);
                    // The preference is written explicitly as well as the switch being unchecked,
                    // so the stored value is false whatever listener the switch has.
                    SharedPreferences.Editor messageEditor =
                            PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    messageEditor.putBoolean("edge_lighting_messages_only", false);
                    messageEditor.commit();

                    // OK opens this app's overlay permission screen and leaves edge lighting on.
                    // Cancel runs DialogActionListener kind 0, which turns it back off.
                    new AlertDialog.Builder(activity)
                            .setTitle("System Alert Window Permission")
                            .setMessage("Edge lighting requires system alert window permission to display over other apps. Please grant this permission in the next screen.")
                            .setPositiveButton("OK", (dialog, which) -> activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()))))
                            .setNegativeButton("Cancel", new DialogActionListener(activity, 0))
                            .show();
                }

                // This runs for both on and off, and before the user answers the dialog, because
                // show() does not block.
                activity.updateControlsEnabled();
                return;
            }
            case 1: {
                EdgeLightingSettingsActivity activity = (EdgeLightingSettingsActivity) target;
                // Messages-only mode only records its flag; it does not refresh the other
                // controls.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putBoolean("edge_lighting_messages_only", isChecked);
                editor.commit();
                return;
            }
            default: {
                // If no listener is registered, the event is dropped.
                CompoundButton.OnCheckedChangeListener listener = ((Chip) target).i;
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                return;
            }
        }
    }
}
