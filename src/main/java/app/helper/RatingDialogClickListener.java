package app.helper;

import android.content.DialogInterface;

import app.rating.RatingController;

/**
 * Button listener of the rating dialog. Kind 0 (Cancel) closes the dialog without rating; the
 * prompt stays due until a rating is submitted.
 */
public final class RatingDialogClickListener implements DialogInterface.OnClickListener {
    public final RatingController controller;
    public final int kind;

    public RatingDialogClickListener(RatingController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            dialog.dismiss();
        }
    }
}
