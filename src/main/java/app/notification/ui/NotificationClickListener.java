/*
 * Handles two unrelated clicks, picked by the integer type given at construction, and reads the
 * three object slots differently for each type. Type 0 switches a notification row between
 * collapsed and expanded, using the action layout's visibility as the expanded flag. Expanding
 * either binds the notification's actions through the adapter or builds one sub-item per grouped
 * entry in keyMap. Any other type submits a rating dialog: it opens the store listing on five
 * stars, dismisses on any positive rating and clears a preference flag.
 */
package app.notification.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.entity.Notification;
import com.zentenix.notification.app2023.iphone14.services.MAccessibilityService;

import de.hdodenhof.circleimageview.CircleImageView;

import common.TimeFormatter;
import app.rating.RatingController;
import app.logging.CallLogger;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotificationClickListener implements View.OnClickListener {
    public final int type;
    /**
     * For type 0 this is the NotificationViewHolder of the clicked row; for other types it is the
     * RatingController that owns the dialog.
     */
    public final Object host;
    /**
     * For type 0 this is the adapter's notification list, indexed by the holder's position; for
     * other types it is the RatingBar.
     */
    public final Object first;
    /**
     * For type 0 this is the Notification being toggled; for other types it is the AlertDialog to
     * dismiss.
     */
    public final Object second;

    /**
     * Nothing is checked here, so an object of the wrong kind for the type only fails as a
     * ClassCastException when onClick runs.
     */
    public NotificationClickListener(Object host, Object first, Object second, int type) {
        this.type = type;
        this.host = host;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0: expand or collapse a notification row; otherwise: submit of the rating dialog
        switch (this.type) {
            case 0:
                ArrayList<Notification> notifications = (ArrayList<Notification>) this.first;
                Notification notification = (Notification) this.second;
                NotificationViewHolder holder = (NotificationViewHolder) this.host;
                NotificationAdapter notificationAdapter = holder.adapter;
                int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
                // getAbsoluteAdapterPosition returns -1 for a holder that is no longer bound, and
                // the list may have shrunk since binding, so either case ends the click before
                // notifications.get is reached.
                if (absoluteAdapterPosition < 0 || absoluteAdapterPosition >= notifications.size()) {
                    return;
                }
                // Visible actions mean the row is expanded, so this branch collapses it.
                if (holder.actionsLayout.getVisibility() == View.VISIBLE) {
                    holder.expandButton.setImageResource(R.drawable.f_ic_keyboard_arrow_down);
                    holder.actionsLayout.setVisibility(View.GONE);
                    holder.headerLayout.setVisibility(View.GONE);
                    // Collapsing puts back the short text of the entry at the holder's current
                    // position, replacing any big text that expanding showed.
                    holder.textView.setText(notifications.get(holder.getAbsoluteAdapterPosition()).tv_text.toString());
                    holder.messagesLayout.removeAllViews();
                    // The picture is hidden only for a notification that has no grouped entries;
                    // when keyMap has entries, the picture keeps its current visibility.
                    if (notification.picture != null && notification.keyMap.size() == 0) {
                        holder.pictureView.setVisibility(View.GONE);
                    }
                    // The messages layout was emptied just above, so the adapter's collapsed
                    // binding adds to an empty container instead of piling onto the expanded
                    // sub-items.
                    notificationAdapter.bindCollapsedView(notification, holder.messagesLayout);
                    return;
                }
                // Big text replaces the short text only when it is non-empty; an empty bigText
                // leaves the current text in place.
                if (!notification.bigText.toString().isEmpty()) {
                    holder.textView.setText(notifications.get(holder.getAbsoluteAdapterPosition()).bigText.toString());
                }
                if (notification.picture != null) {
                    holder.pictureView.setVisibility(View.VISIBLE);
                }
                holder.expandButton.setImageResource(R.drawable.f_ic_keyboard_arrow_up);
                holder.actionsLayout.setVisibility(View.VISIBLE);
                // Both containers are cleared before rebinding, so expanding a recycled holder
                // again does not add duplicate buttons or sub-items.
                holder.actionsLayout.removeAllViews();
                holder.messagesLayout.removeAllViews();
                // A notification with actions shows only those actions and no sub-items, even when
                // keyMap has entries, and gets 10dp of top padding and 5dp of bottom padding,
                // converted for the adapter's context.
                if (notification.actions != null) {
                    notificationAdapter.bindActions(notification, holder.actionsLayout);
                    holder.actionsLayout.setPadding(0, (int) CallLogger.dpToPx(10.0f, notificationAdapter.context), 0, (int) CallLogger.dpToPx(5.0f, notificationAdapter.context));
                    return;
                }
                LinearLayout messagesLayout = holder.messagesLayout;
                // Sub-items follow the keyMap's own iteration order, and a key whose value is null
                // adds no view.
                Iterator<String> it = notification.keyMap.keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (notification.keyMap.get(next) != null) {
                        // Inflating with a null parent discards the XML root's layout parameters,
                        // so addView below gives the sub-item the container's default parameters.
                        View subItem = LayoutInflater.from(notificationAdapter.context).inflate(R.layout.holder_notification_sub_item, null);
                        TextView timeView = subItem.findViewById(R.id.time_main);
                        TextView titleView = subItem.findViewById(R.id.title_main);
                        TextView textView = subItem.findViewById(R.id.text_main);
                        CircleImageView senderIcon = subItem.findViewById(R.id.icon_main);
                        LinearLayout actionLayout = subItem.findViewById(R.id.action_layout);
                        RelativeLayout header = subItem.findViewById(R.id.rel_header_main);
                        ImageView expandArrow = subItem.findViewById(R.id.expand_main);
                        ImageView pictureView = subItem.findViewById(R.id.picture_main);
                        if (notification.keyMap.get(next).senderIcon != null) {
                            senderIcon.setVisibility(View.VISIBLE);
                            senderIcon.setImageBitmap(notification.keyMap.get(next).senderIcon);
                        } else {
                            senderIcon.setImageResource(0);
                            senderIcon.setVisibility(View.GONE);
                        }
                        if (notification.keyMap.get(next).picture != null) {
                            pictureView.setImageBitmap(notification.keyMap.get(next).picture);
                        } else {
                            pictureView.setImageBitmap(null);
                        }
                        if (notification.keyMap.get(next).picture != null) {
                            ((ImageView) subItem.findViewById(R.id.picture_main)).setImageBitmap(notification.keyMap.get(next).picture);
                        } else {
                            ((ImageView) subItem.findViewById(R.id.picture_main)).setImageBitmap(null);
                        }
                        // The time is filled in only when the adapter can return the accessibility
                        // service; otherwise the time view keeps the text from the layout.
                        MAccessibilityService service = notificationAdapter.getService();
                        if (service != null) {
                            timeView.setText(TimeFormatter.formatTime(notification.keyMap.get(next).postTime));
                        }
                        titleView.setText(notification.keyMap.get(next).tv_title);
                        textView.setText(notification.keyMap.get(next).tv_text.toString());
                        // The arrow shows when the entry has actions or a non-empty big text, and
                        // is hidden only when it has neither; for example, null actions with an
                        // empty bigText hides it.
                        if (notification.keyMap.get(next).actions != null) {
                            expandArrow.setVisibility(View.VISIBLE);
                        } else if (notification.keyMap.get(next).bigText.toString().isEmpty()) {
                            expandArrow.setVisibility(View.GONE);
                        } else {
                            expandArrow.setVisibility(View.VISIBLE);
                        }
                        // The arrow's listener gets this sub-item's own action layout, arrow,
                        // header and text view, together with the entry's key.
                        expandArrow.setOnClickListener(new DialogClickListener(notificationAdapter, actionLayout, expandArrow, header, textView, notification, next));
                        subItem.setOnClickListener(new SubItemClickListener(notification, next, messagesLayout, subItem));
                        messagesLayout.addView(subItem);
                    }
                }
                // Padding is reset to zero on this path because a recycled holder may still carry
                // the 10dp and 5dp padding from an earlier expansion through the actions path.
                holder.actionsLayout.setPadding(0, 0, 0, 0);
                return;
            default:
                // Other types: host is the RatingController, first is the RatingBar, second is the
                // AlertDialog.
                RatingController ratingController = (RatingController) this.host;
                RatingBar ratingBar = (RatingBar) this.first;
                // Only an exact 5.0 rating leads to the store; a 4.5 skips this block but the
                // dialog is still dismissed below.
                if (ratingBar.getRating() == 5.0f) {
                    try {
                        ratingController.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ratingController.activity.getPackageName())));
                    } catch (ActivityNotFoundException unused) {
                        // When no app handles the market: URI, the same package listing is
                        // requested as a web URL instead.
                        ratingController.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + ratingController.activity.getPackageName())));
                    }
                }
                // Any rating above 0 closes the dialog, while 0 keeps it open with a prompt.
                if (ratingBar.getRating() > 0.0f) {
                    ((AlertDialog) this.second).dismiss();
                    Toast.makeText(ratingController.activity, "Thank you for feedback.!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ratingController.activity, "Please rate 5 star.!", Toast.LENGTH_SHORT).show();
                }
                // The flag is written as false on every submit, including a zero rating that
                // leaves the dialog open.
                PreferenceManager.getDefaultSharedPreferences(ratingController.activity).edit().putBoolean("RATING_DIALOUGE_ONETIME", false).apply();
                return;
        }
    }
}
