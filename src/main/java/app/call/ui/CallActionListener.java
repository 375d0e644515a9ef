package app.call.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.view.View;

import app.logging.CallLogger;

/**
 * Taps on the call overlay: 0 answers (then the in-call pill), 1 declines (then the overlay goes),
 * 2 (compact card) and 3 (pill root) open the system in-call screen.
 */
public final class CallActionListener implements View.OnClickListener {
    public final CallOverlayView view;
    public final int kind;

    public CallActionListener(CallOverlayView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onClick(View v) {
        TelecomManager tm = (TelecomManager) view.context.getSystemService(Context.TELECOM_SERVICE);
        try {
            if (tm != null && kind == 0) tm.acceptRingingCall();
            else if (tm != null && kind == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) tm.endCall();
            else if (tm != null && kind > 1) tm.showInCallScreen(false);
        } catch (SecurityException e) {
            CallLogger.logError("Call action not permitted", e);
        }
        if (kind == 0) view.showOngoingCall(view.callerName, view.callerNumber);
        else if (kind == 1) view.hideCall();
    }
}
