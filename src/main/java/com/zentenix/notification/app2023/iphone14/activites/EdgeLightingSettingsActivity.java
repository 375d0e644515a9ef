/*
 * Settings screen for edge lighting, with an enable switch, a messages-only switch, duration and
 * opacity sliders, a reset button, ten color swatches and a round preview. onCreate restores each
 * control from the default shared preferences, sets the dimmed or active look through
 * updateControlsEnabled, and only then attaches the listeners, which receive this activity and
 * reach its public fields. When the screen is destroyed, an edge overlay that is still showing is
 * faded out.
 */
package com.zentenix.notification.app2023.iphone14.activites;

import app.ads.AdActionDispatcher;
import app.ads.ActionClickListener;

import app.listeners.SystemApiHelper;
import app.listeners.EdgeLightingToggleListener;
import app.listeners.SeekBarChangeListener;
import app.listeners.ColorSwatchClickListener;

import app.overlay.EdgeLightingManager;

import app.logging.CallLogger;

import app.call.ui.EdgeLightingOverlay;


import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class EdgeLightingSettingsActivity extends AppCompatActivity
{

    public EdgeLightingManager lightingManager;
    public Switch enableSwitch, messagesOnlySwitch;
    public SeekBar durationSeekBar, opacitySeekBar;
    public TextView durationText, opacityText, colorNameText;
    public Button resetButton;
    public GridLayout colorGrid;
    public View previewView;
    public AdView bannerAdView;
    /**
     * The selected color, which onCreate loads from "edge_lighting_color" and uses for the preview
     * and the color-name lookup.
     */
    public int edgeLightingColor;
    public static final int unusedZero = 0;
    public static int initMarker;

    /**
     * The dependent controls are enabled only while the main switch is on. They get alpha 1.0 when
     * it is on and 0.5 when it is off, and the color name and preview follow the same alpha.
     */
    public final void updateControlsEnabled()
    {
        boolean enabled = enableSwitch.isChecked();
        messagesOnlySwitch.setEnabled(enabled);
        durationSeekBar.setEnabled(enabled);
        opacitySeekBar.setEnabled(enabled);
        resetButton.setEnabled(enabled);
        colorGrid.setEnabled(enabled);
        float alpha = enabled ? 1.0f : 0.5f;
        messagesOnlySwitch.setAlpha(alpha);
        durationSeekBar.setAlpha(alpha);
        opacitySeekBar.setAlpha(alpha);
        resetButton.setAlpha(alpha);
        colorGrid.setAlpha(alpha);
        colorNameText.setAlpha(alpha);
        previewView.setAlpha(alpha);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(2131558430);

        View rootView = findViewById(android.R.id.content);
        if (rootView != null) {
            AdActionDispatcher insetsListener = new AdActionDispatcher(1);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
        }


        lightingManager = EdgeLightingManager.getInstance(this);

        this.enableSwitch = findViewById(2131362596);
        messagesOnlySwitch = findViewById(2131362598);
        colorNameText = findViewById(2131362704);
        durationSeekBar = findViewById(2131362528);
        opacitySeekBar = findViewById(2131362529);
        durationText = findViewById(2131362688);
        opacityText = findViewById(2131362699);
        resetButton = findViewById(2131361973);
        colorGrid = findViewById(2131362015);
        previewView = findViewById(2131362533);
        bannerAdView = findViewById(2131361940);
        // Duration is in milliseconds, up to 8000; the helper sets the lower bound.
        durationSeekBar.setMax(8000);
        SystemApiHelper.setSeekBarMinThousand(durationSeekBar);
        // Opacity is a whole percentage, up to 100.
        opacitySeekBar.setMax(100);
        SystemApiHelper.setSeekBarMinOne(opacitySeekBar);
        // The layout may not contain a banner view, so the ad load is skipped when it is missing.
        if (bannerAdView != null)
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
        }
        // Cleared first so the ten swatches built below are the grid's only children.
        colorGrid.removeAllViews();
        int[] referenceColors = EdgeLightingManager.EDGE_COLORS;
        // The names line up by index with EDGE_COLORS; the loop reads the first ten entries of
        // each.
        String[] referenceNames = {"Blue", "Green", "Red", "Orange", "Yellow", "Purple", "Pink", "Light Blue", "Light Green", "Coral"};
        // one round swatch per selectable color
        for (int i = 0; i < 10; i++)
        {
            final int refColor = referenceColors[i];
            final String refName = referenceNames[i];
            CardView cardView = new CardView(this, null);
            cardView.setRadius(24.0f);
            cardView.setCardElevation(4.0f);
            cardView.setUseCompatPadding(true);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // 0x78 is 120, and LayoutParams sizes are in pixels, so each card is 120 × 120 px with
            // 16 px margins.
            layoutParams.width = 0x78;
            layoutParams.height = 0x78;
            layoutParams.setMargins(16, 16, 16, 16);
            cardView.setLayoutParams(layoutParams);
            View colorView = new View(this);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Shape 1 is GradientDrawable.OVAL, which makes the swatch round.
            gradientDrawable.setShape(1);
            gradientDrawable.setColor(refColor);
            colorView.setBackground(gradientDrawable);
            cardView.addView(colorView);
            cardView.setOnClickListener(new ColorSwatchClickListener(this, refColor, refName, cardView));
            colorGrid.addView(cardView);
        }
        // Controls are restored before any listener is attached, so these setChecked and
        // setProgress calls do not fire the listeners.
        boolean enabled = CallLogger.isEdgeLightingEnabled(this);
        enableSwitch.setChecked(enabled);
        messagesOnlySwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("edge_lighting_messages_only", true));
        // The default is used when no color is stored; the preview gets the same oval drawable as
        // the swatches.
        edgeLightingColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("edge_lighting_color", -16745729);
        GradientDrawable swatchDrawable = new GradientDrawable();
        swatchDrawable.setShape(1);
        swatchDrawable.setColor(edgeLightingColor);
        previewView.setBackground(swatchDrawable);
        // 0xbb8 is a 3000 ms default. Integer division shows whole seconds, so 3000 becomes "3s"
        // and 2500 becomes "2s".
        int duration = PreferenceManager.getDefaultSharedPreferences(this).getInt("edge_lighting_duration", 0xbb8);
        durationSeekBar.setProgress(duration);
        int seconds = duration / 1000;
        String durationString = seconds + "s";
        durationText.setText(durationString);
        float opacity = PreferenceManager.getDefaultSharedPreferences(this).getFloat("edge_lighting_opacity", 0.8f);
        // Opacity is stored as a 0 to 1 fraction and shown as a whole percent; for example, 0.8
        // becomes 80 and shows as "80%".
        int opacityPercent = (int)(opacity * 100.0f);
        opacitySeekBar.setProgress(opacityPercent);
        String opacityString = opacityPercent + "%";
        opacityText.setText(opacityString);
        String[] colorNames = {"Blue", "Green", "Red", "Orange", "Yellow", "Purple", "Pink", "Light Blue", "Light Green", "Coral"};
        // If the stored color matches none of the ten, colorNameText keeps whatever text the
        // layout gave it.
        for (int i2 = 0; i2 < 10; i2++)
        {
            if (EdgeLightingManager.EDGE_COLORS[i2] == edgeLightingColor)
            {
                colorNameText.setText(colorNames[i2]);
                break;
            }
        }
        // Runs after the enable switch is restored, so the dimmed state matches the stored
        // setting.
        updateControlsEnabled();
        enableSwitch.setOnCheckedChangeListener(new EdgeLightingToggleListener(this, 0));
        messagesOnlySwitch.setOnCheckedChangeListener(new EdgeLightingToggleListener(this, 1));
        durationSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));
        // Reset uses the shared click listener with action 1.
        resetButton.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The overlay is faded out only when the manager exists and reports its overlay as
        // showing; a null manager or null overlay is skipped.
        if (lightingManager != null)
        {
            EdgeLightingOverlay overlay = lightingManager.overlay;
            if (overlay != null && overlay.isShowing)
            {
                overlay.fadeOutEdge();
            }
        }
    }
}
