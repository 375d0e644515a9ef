/*
 * Saves seek bar positions for three settings, chosen by kind, and shows each value as text on its
 * activity. Kind 1 is edge lighting opacity, kind 0 is edge lighting duration, and any other value
 * is the Face ID animation duration. Only changes made by the user are handled, so progress set
 * from code updates neither the label nor the preferences.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.zentenix.notification.app2023.iphone14.activites.EdgeLightingSettingsActivity;
import com.zentenix.notification.app2023.iphone14.activites.FaceIDSettingsActivity;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final int kind;
    public final AppCompatActivity activity;

    public SeekBarChangeListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            switch (kind) {
                case 1:
                    ((EdgeLightingSettingsActivity) activity).opacityText.setText(progress + "%");
                    SharedPreferences prefs =
                            PreferenceManager.getDefaultSharedPreferences(activity);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Progress is read as a percentage and stored as a fraction; for example, 75
                    // is shown as "75%" and saved as 0.75f.
                    editor.putFloat("edge_lighting_opacity", progress / 100.0f);
                    editor.commit();
                    break;
                // Progress is in milliseconds. Integer division drops the remainder for the label
                // only, so 2500 shows "2s" while 2500 is stored exactly.
                case 0:
                    ((EdgeLightingSettingsActivity) activity).durationText.setText((progress / 1000) + "s");
                    prefs =
                            PreferenceManager.getDefaultSharedPreferences(activity);
                    editor = prefs.edit();
                    editor.putInt("edge_lighting_duration", progress);
                    editor.commit();
                    break;
                // Same millisecond handling as kind 0, written to the Face ID label and key.
                default:
                    ((FaceIDSettingsActivity) activity).durationText.setText((progress / 1000) + "s");
                    prefs =
                            PreferenceManager.getDefaultSharedPreferences(activity);
                    editor = prefs.edit();
                    editor.putInt("face_id_animation_duration", progress);
                    editor.commit();
                    break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
