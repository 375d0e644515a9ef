package app.helper;

import android.content.DialogInterface;

import app.rating.RatingController;

/**
 * Cancel button of the rating dialog: closes the dialog without rating; the prompt stays due until
 * a rating is submitted.
 */
public final class RatingDialogClickListener implements DialogInterface.OnClickListener {

    public RatingDialogClickListener(RatingController controller, int kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
