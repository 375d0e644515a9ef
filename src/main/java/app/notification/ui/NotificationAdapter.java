/*
 * Backs the expanded island list with two row types, chosen by each entry's isLocal flag.
 * onCreateViewHolder inflates the matching layout and attaches a click listener to the row.
 * onBindViewHolder fills either the compact row or the full row, and resets the full row to
 * collapsed on every bind. DialogClickListener calls bindActions to fill a row's action area when
 * a message is expanded. The notification list is shared with the click listeners, and tracker is
 * the service the rows report back to.
 */
package app.notification.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.entity.Notification;
import com.zentenix.notification.app2023.iphone14.services.ActionParsable;
import com.zentenix.notification.app2023.iphone14.services.MAccessibilityService;

import app.ads.AnimatedClickListener;
import app.ads.NotificationActionListener;
import common.TimeFormatter;

import java.util.ArrayList;

/**
 * The expanded island list. Local pills get the compact row, notifications the full row, which
 * starts collapsed; NotificationClickListener expands it.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<Notification> notifications;
    /** Told when a row was tapped, and the island list to refresh after a row left. */
    public final MAccessibilityService tracker;
    public final NotificationItemHolder listener;
    public NotificationViewHolder lastHolder;

    public NotificationAdapter(MAccessibilityService service, ArrayList<Notification> notifications, NotificationItemHolder listener) {
        // Taken from the service. It is used to create the message lines and action buttons built
        // in code.
        this.context = service.context;
        this.tracker = service;
        this.notifications = notifications;
        this.listener = listener;
    }

    public final MAccessibilityService getService() {
        return tracker;
    }

    /**
     * Collapsed rows list the other messages of the group, one line each.
     */
    public final void bindCollapsedView(Notification notification, LinearLayout messagesLayout) {
        // Cleared first because holders are recycled. Without this, each bind would append another
        // copy of the lines.
        messagesLayout.removeAllViews();
        // Follows the map's own iteration order. An empty map leaves the layout empty.
        for (Notification message : notification.keyMap.values()) {
            TextView line = new TextView(context);
            line.setText(message.tv_title + ": " + message.tv_text);
            line.setMaxLines(1);
            line.setTextColor(0xFFFFFFFF);
            messagesLayout.addView(line);
        }
    }

    /**
     * One button per action; a tap sends the action's intent. With the iPhone call design the two
     * call actions are red (decline) and green (answer).
     */
    public final void bindActions(Notification notification, LinearLayout actionsLayout) {
        // All three are needed for the coloured call buttons: the flag, a category equal to "call"
        // ignoring case, and exactly two actions. The first action then gets the decline colour
        // and the second the answer colour.
        boolean callDesign = notification.useIphoneCallDesign && notification.category.equalsIgnoreCase("call") && notification.actions.size() == 2;
        for (int i = 0; i < notification.actions.size(); i++) {
            ActionParsable action = notification.actions.get(i);
            TextView button = new TextView(context);
            button.setText(action.title);
            button.setTextColor(0xFFFFFFFF);
            button.setPadding(24, 12, 24, 12);
            if (callDesign) {
                button.setBackgroundColor(context.getColor(i == 0 ? R.color.decline_color : R.color.answer_color));
            }
            // Each lambda captures its own action. If the send throws, for example because the
            // intent was cancelled, the stack trace is printed and the tap does nothing else.
            button.setOnClickListener(v -> {
                try {
                    action.actionIntent.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // A width of 0 with weight 1 splits the row evenly. With two actions, each button gets
            // half the width.
            actionsLayout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // 1 selects the compact layout and 0 the full one, and onCreateViewHolder branches on the
        // same values.
        return notifications.get(position).isLocal ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            CompactViewHolder holder = new CompactViewHolder(this, inflater.inflate(R.layout.item_notification_compact, parent, false));
            holder.itemView.setOnClickListener(new NotificationActionListener(1, holder, notifications));
            return holder;
        }
        NotificationViewHolder holder = new NotificationViewHolder(this, inflater.inflate(R.layout.item_notification, parent, false));
        holder.itemView.setOnClickListener(new AnimatedClickListener(1, holder, notifications));
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Notification n = notifications.get(position);
        if (viewHolder instanceof CompactViewHolder) {
            CompactViewHolder holder = (CompactViewHolder) viewHolder;
            holder.titleView.setText(n.tv_title);
            holder.timeView.setText(n.tv_text);
            // An iconRes of 0 means no drawable was given, so the dot is shown instead. Either way
            // the icon is tinted with the entry's colour.
            holder.senderIcon.setImageResource(n.iconRes != 0 ? n.iconRes : R.drawable.island_dot);
            holder.senderIcon.setColorFilter(n.color);
            return;
        }
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        holder.appIcon.setImageBitmap(n.icon);
        holder.topText.setText(n.app_name);
        holder.subText.setText(n.subText);
        // The header shows only when there is sub text; a null or empty value hides it.
        holder.headerLayout.setVisibility(n.subText != null && n.subText.length() > 0 ? View.VISIBLE : View.GONE);
        holder.timeView.setText(TimeFormatter.formatTime(n.postTime));
        holder.titleView.setText(n.tv_title);
        holder.textView.setText(n.tv_text.toString());
        // Uses the app icon when there is no sender icon. The small icon view is then hidden, so
        // the app icon does not appear twice.
        holder.senderIcon.setImageBitmap(n.senderIcon != null ? n.senderIcon : n.icon);
        holder.iconView.setImageBitmap(n.icon);
        holder.iconView.setVisibility(n.senderIcon != null ? View.VISIBLE : View.GONE);
        // Shown for an indeterminate bar, or for a determinate bar with a max above 0. A max of 0
        // that is not indeterminate hides it.
        holder.progressBar.setVisibility(n.progressMax > 0 || n.progressIndeterminate ? View.VISIBLE : View.GONE);
        holder.progressBar.setIndeterminate(n.progressIndeterminate);
        holder.progressBar.setMax(n.progressMax);
        holder.progressBar.setProgress(n.progress);
        holder.chronometer.setVisibility(n.showChronometer ? View.VISIBLE : View.GONE);
        if (n.showChronometer) {
            // The chronometer counts on the elapsedRealtime clock, so the post's age on the wall
            // clock is subtracted. A post made 90 s ago gives a base of now minus 90000 ms, and
            // the chronometer reads 1:30.
            holder.chronometer.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - n.postTime));
            holder.chronometer.start();
        }
        holder.pictureView.setImageBitmap(n.picture);
        // The picture is loaded but starts hidden, because every bind shows the row collapsed.
        holder.pictureView.setVisibility(View.GONE);
        holder.expandButton.setImageResource(R.drawable.f_ic_keyboard_arrow_down);
        // The arrow appears only when there is something to expand: actions, big text or grouped
        // messages.
        holder.expandButton.setVisibility(n.actions != null || n.bigText.length() > 0 || !n.keyMap.isEmpty() ? View.VISIBLE : View.GONE);
        // A new listener is made on each bind, so it refers to the entry the recycled holder shows
        // now.
        holder.expandButton.setOnClickListener(new NotificationClickListener(holder, notifications, n, 0));
        holder.actionsLayout.setVisibility(View.GONE);
        bindCollapsedView(n, holder.messagesLayout);
    }

    @Override
    public final int getItemCount() {
        return notifications.size();
    }
}
