/*
 * Handles a tap on one colour swatch in the edge lighting settings. It records the swatch's colour
 * on the activity, repaints the oval preview and the colour name label, saves the colour under
 * "edge_lighting_color" and briefly raises the tapped card.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.zentenix.notification.app2023.iphone14.activites.EdgeLightingSettingsActivity;

public final class ColorSwatchClickListener implements View.OnClickListener {

    public final EdgeLightingSettingsActivity activity;
    public final int colorValue;
    public final String colorName;
    public final CardView cardView;

    public ColorSwatchClickListener(EdgeLightingSettingsActivity activity, int colorValue, String colorName, CardView cardView) {
        this.activity = activity;
        this.colorValue = colorValue;
        this.colorName = colorName;
        this.cardView = cardView;
    }

    @Override
    public void onClick(View v) {
        // The colour is stored on the activity first because both the preview fill and the value
        // saved below read it back from there.
        activity.edgeLightingColor = colorValue;

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(activity.edgeLightingColor);
        activity.previewView.setBackground(shape);
        activity.colorNameText.setText(colorName);

        int colorToSave = activity.edgeLightingColor;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("edge_lighting_color", colorToSave);
        // commit() writes synchronously, so the colour is on disk before the click handler
        // returns.
        editor.commit();

        // Elevation 8 lifts the card at once, and ActionDispatcher kind 0 is posted 200 ms later
        // on the card's own message queue.
        cardView.setCardElevation(8);
        cardView.postDelayed(new ActionDispatcher(cardView, 0), 200);
    }
}
