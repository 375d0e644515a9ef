/*
 * Sends a long click on by action code: code 0 passes the target and view to a static method of
 * b_2 and returns its answer, while any other code casts the target to CallOverlayView.
 */
package app.listener;

import app.call.ui.CallOverlayView;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {

    public final int action;
    public final Object target;

    public LongClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.action) {
            case 0:
                return com.applovin.impl.adview.b_2.b((com.applovin.impl.adview.b_2) this.target, view);
            default:
                ((CallOverlayView) this.target).getClass();
                // Returning true marks the long click as consumed.
                return true;
        }
    }
}
