/*
 * Switches one grouped message inside a notification row between its short text and its expanded
 * form. Each tap looks the message up again by key, so a message that has left the group makes the
 * tap do nothing. The visibility of the action area is the toggle state: visible means expanded.
 */
package app.notification.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.entity.Notification;

/**
 * The expand arrow of one grouped message (group.keyMap under key): shows its big text and
 * actions, or collapses it back to the short text.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final LinearLayout actionLayout;
    public final ImageView expandArrow;
    public final RelativeLayout header;
    public final TextView textView;
    public final Notification group;
    public final String key;

    public DialogClickListener(NotificationAdapter adapter, LinearLayout actionLayout, ImageView expandArrow, RelativeLayout header, TextView textView, Notification group, String key) {
        this.adapter = adapter;
        this.actionLayout = actionLayout;
        this.expandArrow = expandArrow;
        this.header = header;
        this.textView = textView;
        this.group = group;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        // Read when the tap happens, not when the listener is built, so it reflects the group's
        // current contents.
        Notification message = group.keyMap.get(key);
        if (message == null) {
            return;
        }
        // Cleared on both paths, so expanding again never stacks a second set of action buttons.
        actionLayout.removeAllViews();
        if (actionLayout.getVisibility() == View.VISIBLE) {
            expandArrow.setImageResource(R.drawable.f_ic_keyboard_arrow_down);
            actionLayout.setVisibility(View.GONE);
            textView.setText(message.tv_text.toString());
            return;
        }
        expandArrow.setImageResource(R.drawable.f_ic_keyboard_arrow_up);
        header.setVisibility(View.VISIBLE);
        // An empty big text leaves the short text that is already showing.
        if (message.bigText.length() > 0) {
            textView.setText(message.bigText.toString());
        }
        actionLayout.setVisibility(View.VISIBLE);
        // With no actions, the action area is still shown but stays empty.
        if (message.actions != null) {
            adapter.bindActions(message, actionLayout);
        }
    }
}
