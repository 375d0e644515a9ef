package app.listeners;

import java.util.Locale;

import app.call.ui.CallOverlayView;

/**
 * Made with kind 10 by CallOverlayView: ticks the elapsed call time (m:ss) into the in-call pill
 * once a second while that pill is current; CallOverlayView.hideCall cancels it.
 */
public final class OverlayRefreshTask implements Runnable {
    public final Object target;

    public OverlayRefreshTask(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void run() {
        CallOverlayView view = (CallOverlayView) target;
        if (view.durationTask != this) return;
        long seconds = (System.currentTimeMillis() - view.startTime) / 1000;
        if (view.detailText != null) view.detailText.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        view.handler.postDelayed(this, 1000);
    }
}
