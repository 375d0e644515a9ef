/*
 * Collects dialog settings in public fields and builds a configured Dialog from them in
 * createDialog, so callers set the fields first and then call it. Title, message, icon, labels and
 * style are read at build time, while button actions are read from the builder at click time. A
 * button with both an action and a non-empty label runs the action and dismisses; any other button
 * only dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;

import java.util.Optional;

import enums.DialogStyle;

import pl.droidsonroids.gif.GifImageView;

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
        Object dialog;
        if (style == 0) {
            dialog = new Dialog(activity);
        } else {
            int i = style;
            // The style goes through DialogStyle.ordinal into DialogStyleMap.styleOrder; for
            // example a table entry of 2 picks the second theme, while 0, left for any index past
            // the third, falls to the default Dialog.
            switch (DialogStyleMap.styleOrder[DialogStyle.ordinal(i)]) {
                case 1:
                    dialog = new Dialog(activity, 2132017490);
                    break;
                case 2:
                    dialog = new Dialog(activity, 2132017492);
                    break;
                case 3:
                    dialog = new Dialog(activity, 2132017494);
                    break;
                default:
                    dialog = new Dialog(activity);
            }
        }

        ((Dialog) dialog).requestWindowFeature(1);
        // getWindow may return null, so the transparent background is set only when a window
        // exists; the no-title request (feature 1) above must stay ahead of setContentView, as
        // Android requires.
        Optional.ofNullable(((Dialog) dialog).getWindow()).ifPresent(new TransparentWindowConsumer());
        ((Dialog) dialog).setCancelable(false);
        ((Dialog) dialog).setContentView(2131558562);
        ((Dialog) dialog).findViewById(2131361938);
        GifImageView buttonIcon = (GifImageView) ((Dialog) dialog).findViewById(2131362179);
        Button cancelButton = (Button) ((Dialog) dialog).findViewById(2131362439);
        Button confirmButton = (Button) ((Dialog) dialog).findViewById(2131362375);
        ((MaterialTextView) ((Dialog) dialog).findViewById(2131362644)).setText(title);
        ((MaterialTextView) ((Dialog) dialog).findViewById(2131362305)).setText(message);
        RelativeLayout iconContainer = (RelativeLayout) ((Dialog) dialog).findViewById(2131362469);
        // Without an icon the whole container is hidden, 8 being View.GONE; with one, the image
        // view itself is made visible after the image is set.
        if (iconRes == 0) {
            iconContainer.setVisibility(8);
        } else if (iconRes != 0) {
            try {
                buttonIcon.setImageResource(iconRes);
            } catch (LinkageError | RuntimeException e) {
                // The GIF decoder's native library is missing (as on a desktop JVM): show the icon
                // as a plain drawable.
                buttonIcon.setImageDrawable(activity.getDrawable(iconRes));
            }
            buttonIcon.setVisibility(View.VISIBLE);
        }

        // A null or empty cancel label keeps the layout's own text and the button stays shown,
        // whereas a missing confirm label hides the confirm button.
        if (cancelText != null && !cancelText.isEmpty()) {
            cancelButton.setText(cancelText);
        }

        if (confirmText != null && !confirmText.isEmpty()) {
            confirmButton.setText(confirmText);
        } else {
            confirmButton.setVisibility(8);
        }

        // An action is wired only alongside a non-empty label; otherwise the button just
        // dismisses, so an action set without a label never runs. Since the dialog is not
        // cancelable, these listeners are the only way shown here to close it.
        if (cancelAction != null && cancelText != null && !cancelText.isEmpty()) {
            cancelButton.setOnClickListener(new DialogButtonClickListener(
                    this, (Dialog) dialog, 0));
        } else {
            cancelButton.setOnClickListener(new DismissClickListener((Dialog) dialog, 0));
        }

        if (confirmAction != null && confirmText != null && !confirmText.isEmpty()) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new DialogButtonClickListener(
                    this, (Dialog) dialog, 1));
        } else {
            confirmButton.setOnClickListener(new DismissClickListener((Dialog) dialog, 1));
        }


        return (Dialog)dialog;
    }

}
