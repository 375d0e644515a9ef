/*
 * Holds the views of a compact notification row, looked up once when the holder is built, so the
 * adapter can fill them without searching the view tree again. It finds the time, title and sender
 * icon, plus the compact_view container that receives the message entries, and keeps a reference
 * to the owning adapter.
 */
package app.notification.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentenix.notification.app2023.iphone14.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CompactViewHolder extends RecyclerView.ViewHolder {
    public final CompactViewHolder self;
    public final NotificationAdapter adapter;
    public final TextView timeView;
    public final TextView titleView;
    public final LinearLayout messagesLayout;
    public final CircleImageView senderIcon;

    public CompactViewHolder(NotificationAdapter notificationAdapter, View view) {
        super(view);
        this.self = this;
        this.adapter = notificationAdapter;
        this.timeView = (TextView) view.findViewById(R.id.time_main);
        this.titleView = (TextView) view.findViewById(R.id.title_main);
        this.senderIcon = (CircleImageView) view.findViewById(R.id.icon_main);
        this.messagesLayout = (LinearLayout) view.findViewById(R.id.compact_view);
    }
}
