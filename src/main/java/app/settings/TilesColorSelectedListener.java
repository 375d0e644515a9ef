package app.settings;

import android.preference.PreferenceManager;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/**
 * Confirm button of the tiles colour picker: stores the picked colour as WALLPAPER_COLOR, the key
 * the fragment seeds with the primary colour on the first run.
 */
public final class TilesColorSelectedListener implements ColorEnvelopeListener {
    public final SettingsFragment fragment;

    public TilesColorSelectedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        PreferenceManager.getDefaultSharedPreferences(fragment.hostActivity).edit().putInt("WALLPAPER_COLOR", envelope.getColor()).apply();
    }
}
