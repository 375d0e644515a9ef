/*
 * Shows and edits the Face ID preferences kept in the default SharedPreferences. onCreate reads
 * face_id_animation_enabled (default false), face_id_scan_effect (default true) and
 * face_id_animation_duration (default 2000 ms) into the controls, then attaches listeners for
 * later changes. The shared FaceIdManager is fetched once here for the test button. updateUiState
 * ties the dependent controls to the animation switch.
 */
package com.zentenix.notification.app2023.iphone14.activites;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import app.ads.ActionClickListener;
import app.ads.AdActionDispatcher;
import app.listeners.FaceIdToggleListener;
import app.listeners.SeekBarChangeListener;
import app.listeners.SystemApiHelper;
import app.overlay.FaceIdManager;

import com.zentenix.notification.app2023.iphone14.R;

/**
 * Face ID settings: the animation and scan-effect switches, the animation duration (1-5 s) and a
 * test button that plays the overlay.
 */
public class FaceIDSettingsActivity extends AppCompatActivity {
    public static int initMarker;

    public Switch animationSwitch, scanEffectSwitch;
    public SeekBar durationSeekBar;
    public TextView durationText;
    public Button testButton;
    public FaceIdManager animationController;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Drawing edge to edge leaves the system-bar insets to the listener attached to the
        // content view on the next line.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_face_id_settings);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new AdActionDispatcher(2));
        animationController = FaceIdManager.getInstance(this);
        animationSwitch = findViewById(R.id.switch_face_id_animation);
        scanEffectSwitch = findViewById(R.id.switch_face_id_scan);
        durationSeekBar = findViewById(R.id.seekbar_face_id_duration);
        durationText = findViewById(R.id.text_face_id_duration);
        testButton = findViewById(R.id.button_face_id_test);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        animationSwitch.setChecked(prefs.getBoolean("face_id_animation_enabled", false));
        scanEffectSwitch.setChecked(prefs.getBoolean("face_id_scan_effect", true));
        durationSeekBar.setMax(5000);
        // The bar's maximum is 5000 ms, and the helper sets its lower bound. The stored duration
        // is then applied as progress.
        SystemApiHelper.setSeekBarMinThousand(durationSeekBar);
        int duration = prefs.getInt("face_id_animation_duration", 2000);
        durationSeekBar.setProgress(duration);
        // Integer division truncates the label to whole seconds: 2000 shows as 2s and 3999 as 3s.
        durationText.setText((duration / 1000) + "s");
        // This runs before the listeners attach, so the dependent controls match the stored switch
        // state when the screen first appears.
        updateUiState();
        animationSwitch.setOnCheckedChangeListener(new FaceIdToggleListener(this, 0));
        scanEffectSwitch.setOnCheckedChangeListener(new FaceIdToggleListener(this, 1));
        durationSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 2));
        testButton.setOnClickListener(new ActionClickListener(this, 2));
    }

    /** The scan effect and duration follow the animation switch; the test button says why not. */
    public final void updateUiState() {
        // With the animation off, the scan switch and the duration bar are disabled and drawn at
        // half opacity. Only those two views change here.
        boolean enabled = animationSwitch.isChecked();
        for (View v : new View[] {scanEffectSwitch, durationSeekBar}) {
            v.setEnabled(enabled);
            v.setAlpha(enabled ? 1f : 0.5f);
        }
    }
}
