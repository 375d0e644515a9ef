/*
 * Turns a dialog dismissal into one static call chosen by an integer mode, passing on the stored
 * subscriber together with the dismissed dialog.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.applovin.impl.l_2;

public final class DismissListener
        implements DialogInterface.OnDismissListener
{

    public final int mode;
    public final AppLovinCommunicatorSubscriber target;

    // mode 0 = l_2.d(handler, dialog)
    // any other mode = com.applovin.impl.adview.a_2.s(handler, dialog)
    public DismissListener(AppLovinCommunicatorSubscriber handler, int code)
    {
        mode = code;
        target = handler;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        switch (mode) {
            // The subscriber is cast only here, so one of the wrong type for its mode fails with
            // ClassCastException when the dialog is dismissed, not when the listener is built.
            case 0: l_2.d((l_2) target, dialog); break;
            default:
                com.applovin.impl.adview.a_2.s((com.applovin.impl.adview.a_2) target, dialog);
                break;
        }
    }
}
