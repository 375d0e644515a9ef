package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.zentenix.notification.app2023.iphone14.R;

import java.util.Optional;

import enums.DialogStyle;

import pl.droidsonroids.gif.GifImageView;

/**
 * Text, icon and style are read only when createDialog runs. The two actions are read at click
 * time, so changing them later still affects an open dialog.
 */
public final class DialogBuilder {
    public final Activity activity;
    public String title;
    public String message;
    public int iconRes;
    public String cancelText;
    public String confirmText;
    public DialogAction cancelAction;
    public DialogAction confirmAction;
    public int style;

    public DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public final Dialog createDialog() {
        Dialog dialog;
        // Style 0 means no theme. Other styles go through DialogStyleMap, and unmapped ordinals
        // fall back to the default Dialog.
        if (style == 0) {
            dialog = new Dialog(activity);
        } else {
            switch (DialogStyleMap.styleOrder[DialogStyle.ordinal(style)]) {
                case 1:
                    dialog = new Dialog(activity, R.style.custom_dialog_style_1);
                    break;
                case 2:
                    dialog = new Dialog(activity, R.style.custom_dialog_style_2);
                    break;
                case 3:
                    dialog = new Dialog(activity, R.style.custom_dialog_style_3);
                    break;
                default:
                    dialog = new Dialog(activity);
            }
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested before setContentView, as Android requires.
        // getWindow can return null, so the Optional skips the background in that case.
        Optional.ofNullable(dialog.getWindow()).ifPresent(new TransparentWindowConsumer());
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_custom);
        dialog.findViewById(R.id.dialog_background);
        GifImageView iconView = dialog.findViewById(R.id.dialog_icon);
        Button cancelButton = dialog.findViewById(R.id.btn_cancel);
        Button confirmButton = dialog.findViewById(R.id.btn_confirm);
        ((MaterialTextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((MaterialTextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        RelativeLayout iconContainer = dialog.findViewById(R.id.dialog_icon_container);
        // With no icon resource the whole icon container is hidden. Otherwise the icon is shown
        // inside it.
        if (iconRes == 0) {
            iconContainer.setVisibility(View.GONE);
        } else if (iconRes != 0) {
            try {
                iconView.setImageResource(iconRes);
            } catch (LinkageError | RuntimeException e) {
                // The GIF decoder's native library is missing (as on a desktop JVM): show the icon
                // as a plain drawable.
                iconView.setImageDrawable(activity.getDrawable(iconRes));
            }
            iconView.setVisibility(View.VISIBLE);
        }

        // Null or empty cancel text keeps the layout's default label, and the cancel button stays
        // visible either way.
        if (cancelText != null && !cancelText.isEmpty()) {
            cancelButton.setText(cancelText);
        }

        if (confirmText != null && !confirmText.isEmpty()) {
            confirmButton.setText(confirmText);
        } else {
            confirmButton.setVisibility(View.GONE);
        }

        // Cancel always gets a listener, and without both an action and text it only dismisses.
        // setCancelable(false) above leaves the buttons as the way to close the dialog.
        if (cancelAction != null && cancelText != null && !cancelText.isEmpty()) {
            cancelButton.setOnClickListener(new DialogButtonClickListener(
                    this, dialog, 0));
        } else {
            cancelButton.setOnClickListener(new DismissClickListener(dialog, 0));
        }

        if (confirmAction != null && confirmText != null && !confirmText.isEmpty()) {
            // With text but no action, the else branch keeps the layout's visibility and only
            // dismisses. With no text, the button was already hidden above.
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new DialogButtonClickListener(
                    this, dialog, 1));
        } else {
            confirmButton.setOnClickListener(new DismissClickListener(dialog, 1));
        }


        return dialog;
    }

}
