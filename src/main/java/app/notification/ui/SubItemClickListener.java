/*
 * Handles a tap on one message row inside an expanded notification group. It looks the message up
 * by key in the group's keyMap and fires its pending intent. When the message is clearable, it
 * drops the message from keyMap and removes the row view, so the map and the visible rows shrink
 * together.
 */
package app.notification.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.zentenix.notification.app2023.iphone14.entity.Notification;

/**
 * A tap on one grouped message sends its intent; a clearable message then leaves the group and
 * its row leaves the list.
 */
public final class SubItemClickListener implements View.OnClickListener {
    public final Notification group;
    public final String key;
    public final LinearLayout messagesLayout;
    public final View subItem;

    public SubItemClickListener(Notification group, String key, LinearLayout messagesLayout, View subItem) {
        this.group = group;
        this.key = key;
        this.messagesLayout = messagesLayout;
        this.subItem = subItem;
    }

    @Override
    public final void onClick(View view) {
        Notification message = group.keyMap.get(key);
        // A key that an earlier tap already removed finds nothing here, so tapping the same row
        // again does nothing.
        if (message == null) {
            return;
        }
        try {
            if (message.pendingIntent != null) {
                message.pendingIntent.send();
            }
        } catch (Exception e) {
            // A failed send is only logged, and the clearable removal below still runs.
            e.printStackTrace();
        }
        if (message.isClearable) {
            group.keyMap.remove(key);
            messagesLayout.removeView(subItem);
        }
    }
}
