/*
 * Click handler that only dismisses its dialog, used by DialogBuilder for a button without both an
 * action and a label; both mode branches do the same.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener
        implements View.OnClickListener
{

    public final int mode;
    public final Dialog dialog;

    // mode 0 = cancel button, any other mode = confirm button
    public DismissClickListener(Dialog dialog, int mode)
    {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch (mode) {
            case 0: dialog.dismiss(); break;
            default: dialog.dismiss(); break;
        }
    }
}
