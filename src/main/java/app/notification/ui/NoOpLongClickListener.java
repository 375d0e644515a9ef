/*
 * Long-click handler that returns false, so a long press is never consumed here.
 */
package app.notification.ui;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return false;
    }
}
