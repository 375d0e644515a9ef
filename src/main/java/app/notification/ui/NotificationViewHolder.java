/*
 * Holds every view of a full notification row, found once by id, so the adapter and
 * NotificationClickListener can bind the row and toggle it through field access. The constructor
 * also stores the holder in the adapter's lastHolder field. After each construction, that field
 * therefore points to the newest holder, which need not be the one last bound or shown on screen.
 */
package app.notification.ui;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentenix.notification.app2023.iphone14.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final NotificationViewHolder self;
    public final NotificationAdapter adapter;
    /**
     * NotificationClickListener treats this layout being VISIBLE as the row's expanded state and
     * hides it again on collapse.
     */
    public final LinearLayout actionsLayout;
    public final RelativeLayout headerLayout;
    public final TextView topText;
    public final TextView subText;
    public final ProgressBar progressBar;
    public final Chronometer chronometer;
    public final ImageView appIcon;
    public final TextView timeView;
    public final TextView titleView;
    public final ShapeableImageView senderIcon;
    public final ImageView expandButton;
    public final TextView textView;
    public final ImageView pictureView;
    /**
     * Container that is emptied and refilled with grouped sub-item views each time the row is
     * toggled.
     */
    public final LinearLayout messagesLayout;
    public final ImageView iconView;

    public NotificationViewHolder(NotificationAdapter notificationAdapter, View view) {
        super(view);
        this.self = this;
        this.adapter = notificationAdapter;
        notificationAdapter.lastHolder = this;
        this.topText = (TextView) view.findViewById(R.id.top_text_main);
        this.subText = (TextView) view.findViewById(R.id.sub_text_main);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.chronometer = (Chronometer) view.findViewById(R.id.chronometer);
        this.appIcon = (ImageView) view.findViewById(R.id.nb_icon);
        this.timeView = (TextView) view.findViewById(R.id.time_main);
        this.titleView = (TextView) view.findViewById(R.id.title_main);
        // Found under the same icon_main id as the compact row's icon, but cast here to
        // ShapeableImageView, so the full row's layout must use that view type at this id.
        this.senderIcon = (ShapeableImageView) view.findViewById(R.id.icon_main);
        this.actionsLayout = (LinearLayout) view.findViewById(R.id.action_layout);
        this.headerLayout = (RelativeLayout) view.findViewById(R.id.rel_header_main);
        this.expandButton = (ImageView) view.findViewById(R.id.expand_main);
        this.textView = (TextView) view.findViewById(R.id.text_main);
        this.pictureView = (ImageView) view.findViewById(R.id.picture_main);
        this.messagesLayout = (LinearLayout) view.findViewById(R.id.message_layout);
        this.iconView = (ImageView) view.findViewById(R.id.icon_main_other);
    }
}
