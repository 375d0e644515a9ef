/*
 * Click handler that runs the builder's cancel or confirm action and then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonClickListener
        implements View.OnClickListener
{

    public final int mode;
    public final DialogBuilder owner;
    public final Dialog dialog;

    // mode 0 = cancel button, any other mode = confirm button
    public DialogButtonClickListener(DialogBuilder builder, Dialog dialog, int mode)
    {
        this.mode = mode;
        this.owner = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch (mode) {
            case 0:
                // The action is looked up on the builder at click time, so replacing it after
                // createDialog changes what runs; an exception from it skips dismiss, leaving the
                // dialog open.
                owner.cancelAction.onAction();
                dialog.dismiss();
                break;
            default:
                owner.confirmAction.onAction();
                dialog.dismiss();
                break;
        }
    }
}
