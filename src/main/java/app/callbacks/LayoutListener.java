/*
 * Forwards every global layout pass to e1_2.e with the captured host, view and container; it holds
 * no other state, so each pass does the same work until it is removed.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.e1_2;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final e1_2 host;
    public final View view;
    public final FrameLayout container;

    public LayoutListener(e1_2 host, View view, FrameLayout container) {
        this.host = host;
        this.view = view;
        this.container = container;
    }

    @Override
    public final void onGlobalLayout() {
        e1_2.e(host, view, container);
    }
}
