/*
 * Routes each tap by the kind fixed at construction, so one class serves several rows. Every kind
 * other than 0 and 1 falls to the overlay-permission branch. Both activity launches go through the
 * fragment, so their results arrive in the fragment's onActivityResult rather than the activity's.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.zentenix.notification.app2023.iphone14.R;

import app.color.PickedColor;

/**
 * Settings rows. Kind 0 opens the icon colour picker, whose confirm goes to RatingColorListener;
 * kind 1 picks an image (result 1133 in onActivityResult); kind 2 asks for the overlay permission
 * (result 9).
 */
public final class SettingsRowClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsRowClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // A new listener is made on each tap. The confirm button wraps the envelope's ARGB
                // int in a PickedColor and hands it on, and cancel goes to DialogButtonListener
                // kind 0.
                RatingColorListener listener = new RatingColorListener(fragment);
                new ColorPickerDialog.Builder(fragment.hostActivity).setTitle("Pick icon color")
                        .setPositiveButton(fragment.getString(R.string.confirm), (ColorEnvelopeListener) (envelope, fromUser) -> listener.onColorPicked(new PickedColor(envelope.getColor())))
                        .setNegativeButton(fragment.getString(R.string.cancel), new DialogButtonListener(0))
                        .attachBrightnessSlideBar(true).setBottomSpace(10).show();
                return;
            case 1:
                fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1133);
                return;
            default:
                // The package: URI scopes the overlay settings screen to this app's own entry,
                // built from the host activity's package name.
                fragment.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + fragment.hostActivity.getPackageName())), 9);
        }
    }
}
