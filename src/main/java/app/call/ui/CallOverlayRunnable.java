package app.call.ui;

import app.calls.CallStateListener;

/**
 * Posted by the overlay's own CallStateListener: kind 0 hides the call after IDLE; kind 1 turns
 * the incoming layout into the in-call pill after OFFHOOK, unless that has happened already.
 */
public final class CallOverlayRunnable implements Runnable {
    public final CallStateListener listener;
    public final int kind;

    public CallOverlayRunnable(CallStateListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CallOverlayView view = (CallOverlayView) listener.owner;
        if (kind == 0) view.hideCall();
        else if (view.callState == 2) view.showOngoingCall(view.callerName, view.callerNumber);
    }
}
