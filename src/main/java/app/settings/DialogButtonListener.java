/*
 * Dialog button handler whose behavior is fixed by an action code: code 0 dismisses the dialog and
 * every other code ignores the click.
 */
package app.settings;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Code 2 falls to the default branch, so this shared instance does nothing when pressed and
     * can serve any number of buttons.
     */
    public static final DialogButtonListener NO_OP_LISTENER = new DialogButtonListener(2);

    public final int action;

    public DialogButtonListener(int action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }

    private final void handleNothing(DialogInterface dialogInterface, int which) {
    }

    private final void handleIgnore(DialogInterface dialogInterface, int which) {
    }
}
