/*
 * Dialog button listener whose press does nothing beyond the dialog's own dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
