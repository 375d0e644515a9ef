/*
 * Handles clicks for notification rows and an image, choosing behavior from an action code fixed
 * at construction. Code 0 plays an animation on an image; code 1 fires a notification's pending
 * intent, drops clearable entries from the list, refreshes the adapter and collapses the row's
 * action area; any other code shows the tapped notification in the accessibility service and
 * records its index. The list comes from the holders that feed the adapter, so a removal here
 * changes what the adapter displays.
 */
package app.ads;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.entity.Notification;
import com.zentenix.notification.app2023.iphone14.services.MAccessibilityService;

import app.notification.ui.NotificationItemHolder;
import app.notification.ui.NotificationViewHolder;
import app.notification.ui.NotificationAdapter;
import app.notification.ui.RowViewHolder;
import common.ServiceHolder;

import java.util.ArrayList;

public final class AnimatedClickListener implements View.OnClickListener {
    /**
     * The meaning of payload and target depends on action: for 1, target is the notification list
     * and payload the view holder, while for codes above 1 payload is a NotificationItemHolder and
     * target the row holder.
     */
    public final int action; public final Object payload, target;
    public AnimatedClickListener(int action, Object payload, Object target) {
        this.action = action;
        this.payload = payload;
        this.target = target;
    }
    /**
     * Shorthand for action 0, with the image as target and the animation as payload.
     */
    public AnimatedClickListener(ImageView target, Animation payload) {
        this.action = 0;
        this.target = target;
        this.payload = payload;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> { // Start the animation on the image
                final ImageView imageView = (ImageView) target;
                final Animation animation = (Animation) payload;
                imageView.startAnimation(animation);
            }
            case 1 -> { // NotificationViewHolder
                final ArrayList<Notification> list = (ArrayList<Notification>) target;
                final NotificationViewHolder holder = (NotificationViewHolder) payload;
                try {
                    final NotificationViewHolder self = holder.self;
                    NotificationAdapter adapter = holder.adapter;
                    // The position is read from the holder at each use; the intent is sent and the
                    // click reported only when the notification has one.
                    if (list.get(self.getAbsoluteAdapterPosition()).pendingIntent != null) {
                        list.get(holder.self.getAbsoluteAdapterPosition()).pendingIntent.send();
                        adapter.tracker.onNotificationClicked(list.get(holder.self.getAbsoluteAdapterPosition()));
                    }
                    // Only clearable notifications are removed, and the whole data set is
                    // refreshed because no item position is passed to the adapter.
                    if (list.get(holder.self.getAbsoluteAdapterPosition()).isClearable) {
                        list.remove(holder.self.getAbsoluteAdapterPosition());
                        adapter.notifyDataSetChanged();
                    }
                    adapter.listener.notifyChanged();
                } catch (Exception e) { e.printStackTrace(); }
                holder.self.expandButton.setImageResource(R.drawable.f_ic_keyboard_arrow_down);
                holder.self.actionsLayout.setVisibility(View.GONE);
            }
            default -> { // Show the tapped notification in the accessibility service
                ServiceHolder serviceHolder = (ServiceHolder) ((NotificationItemHolder) payload).serviceHolder;
                ArrayList<Notification> notifications = (ArrayList<Notification>) ((NotificationItemHolder) payload).notifications;
                RowViewHolder rowHolder = (RowViewHolder) target;
                int position = rowHolder.getAbsoluteAdapterPosition();
                // A position of -1, meaning the holder is no longer bound, or one past the list
                // ends the click without touching the service.
                if (position < 0 || position >= notifications.size()) break;
                MAccessibilityService service = (MAccessibilityService) serviceHolder.service;
                service.showNotification(notifications.get(position));
                service.selectedIndex = position;
            }
        }
    }
}
