package app.call.ui;

import android.view.MotionEvent;
import android.view.View;

import app.logging.CallLogger;

/**
 * Kind 0, the incoming overlay: a swipe up of 50 dp or more dismisses it; other touches pass on.
 */
public final class CallOverlayTouchListener implements View.OnTouchListener {
    public final CallOverlayView view;
    public float downY;

    public CallOverlayTouchListener(CallOverlayView view, int kind) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) downY = event.getRawY();
        else if (event.getAction() == MotionEvent.ACTION_UP && downY - event.getRawY() >= CallLogger.dpToPx(50f, view.context)) {
            view.hideCall();
            return true;
        }
        return false;
    }
}
