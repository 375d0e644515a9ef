/*
 * Reacts to a picked color by tinting the settings preview icon, saving the color and, while a
 * rating flag is true, showing a rate-us dialog. The dialog's Cancel button goes to
 * RatingDialogClickListener, and its Rate button is rewired after showing to
 * NotificationClickListener; both share one RatingController.
 */
package app.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.activites.HomeActivity;

import app.color.PickedColor;
import app.helper.RatingDialogClickListener;
import app.notification.ui.NotificationClickListener;
import app.picker.ColorPickListener;
import app.rating.RatingController;

public final class RatingColorListener implements ColorPickListener {

    public final SettingsFragment fragment;

    public RatingColorListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onColorPicked(PickedColor color) {
        SettingsFragment settingsFragment = this.fragment;
        ((ImageView) settingsFragment.rootView.findViewById(R.id.iv_color)).setColorFilter(color.value);
        PreferenceManager.getDefaultSharedPreferences(settingsFragment.hostActivity).edit().putInt("default_color", color.value).apply();
        // A missing key reads as true, so the dialog shows on each pick while the flag is absent
        // or true.
        if (PreferenceManager.getDefaultSharedPreferences(settingsFragment.hostActivity).getBoolean("RATING_DIALOUGE_ONETIME", true)) {
            // The cast fails with ClassCastException if the host activity is not a HomeActivity.
            Activity activity = (HomeActivity) settingsFragment.hostActivity;
            RatingController ratingController = new RatingController(8);
            ratingController.activity = activity;
            View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_rate_us, null);
            ContextThemeWrapper themedContext = new ContextThemeWrapper(activity, R.style.rate_dialog_theme);

            AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
            RatingBar ratingBar = dialogView.findViewById(R.id.rating_bar);
            builder.setCancelable(false);
            builder.setView(dialogView);
            builder.setPositiveButton("Rate", new DialogButtonListener(1));

            builder.setNegativeButton("Cancel", new RatingDialogClickListener(ratingController, 0));
            AlertDialog dialog = builder.create();
            dialog.show();

            // getButton returns null until the dialog has been shown, so this must follow show().
            // Setting the button's own listener also stops the automatic dismiss that the
            // builder's Rate listener would get.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new NotificationClickListener(ratingController, ratingBar, dialog, 1));
        }
    }
}
