package app.notification.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.entity.Notification;
import com.zentenix.notification.app2023.iphone14.services.MAccessibilityService;

import de.hdodenhof.circleimageview.CircleImageView;

import common.TimeFormatter;
import app.rating.RatingController;
import app.logging.CallLogger;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Shared click handler for two unrelated screens. What host, first and second hold depends on
 * type, and onClick casts them blindly, so a mismatched combination fails with ClassCastException.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final int type;
    public final Object host;
    public final Object first;
    public final Object second;

    /**
     * Argument order is host, first, second, then type; it differs from the field order.
     */
    public NotificationClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.host = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0: expand or collapse a notification row; otherwise: submit of the rating dialog
        switch (this.type) {
            // Type 0: host is the NotificationViewHolder, first is the adapter's ArrayList of
            // Notification, second is the row's Notification.
            case 0:
                ArrayList arrayList = (ArrayList) this.first;
                Notification notification = (Notification) this.second;
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) this.host;
                RecyclerView.ViewHolder holder = notificationViewHolder.self;
                NotificationAdapter notificationAdapter = notificationViewHolder.adapter;
                int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
                // Ignores clicks while the holder has no position (-1) or after the list has
                // shrunk, so the list lookups below stay in range.
                if (absoluteAdapterPosition < 0 || absoluteAdapterPosition >= arrayList.size()) {
                    return;
                }
                // Visible actions (0 = VISIBLE) mean the row is expanded, so this branch collapses
                // it; 8 = GONE.
                if (notificationViewHolder.self.actionsLayout.getVisibility() == 0) {
                    notificationViewHolder.self.expandButton.setImageResource(2131230929);
                    notificationViewHolder.self.actionsLayout.setVisibility(8);
                    notificationViewHolder.self.headerLayout.setVisibility(8);
                    // The text is read from the list at the holder's current position, not from
                    // the captured notification.
                    notificationViewHolder.self.textView.setText(((Notification) arrayList.get(notificationViewHolder.self.getAbsoluteAdapterPosition())).tv_text.toString());
                    notificationViewHolder.self.messagesLayout.removeAllViews();
                    // The picture is hidden only for single notifications; grouped ones keep it.
                    if (notification.picture != null && notification.keyMap.size() == 0) {
                        notificationViewHolder.self.pictureView.setVisibility(8);
                    }
                    notificationAdapter.bindCollapsedView(notification, notificationViewHolder.self.messagesLayout);
                    return;
                }
                // Big text replaces the short text only when it is non-empty.
                if (!notification.bigText.toString().isEmpty()) {
                    notificationViewHolder.self.textView.setText(((Notification) arrayList.get(notificationViewHolder.self.getAbsoluteAdapterPosition())).bigText.toString());
                }
                if (notification.picture != null) {
                    notificationViewHolder.self.pictureView.setVisibility(0);
                }
                notificationViewHolder.self.expandButton.setImageResource(2131230930);
                notificationViewHolder.self.actionsLayout.setVisibility(0);
                // Both containers are cleared before refilling, so repeated expands don't stack
                // duplicate views.
                notificationViewHolder.self.actionsLayout.removeAllViews();
                notificationViewHolder.self.messagesLayout.removeAllViews();
                // When there are actions, action buttons replace the message list and keyMap is
                // not rendered.
                if (notification.actions != null) {
                    notificationAdapter.bindActions(notification, notificationViewHolder.self.actionsLayout);
                    // Top padding 10dp, bottom 5dp; the keyMap path below resets it to zero.
                    notificationViewHolder.self.actionsLayout.setPadding(0, (int) CallLogger.dpToPx(10.0f, notificationAdapter.context), 0, (int) CallLogger.dpToPx(5.0f, notificationAdapter.context));
                    return;
                }
                LinearLayout linearLayout = notificationViewHolder.self.messagesLayout;
                // Entries are shown in keyMap's iteration order. Keys mapped to null produce no
                // row.
                Iterator<String> it = notification.keyMap.keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (notification.keyMap.get(next) != null) {
                        // With a null parent, the sub-item's root layout params are not applied.
                        View inflate = LayoutInflater.from(notificationAdapter.context).inflate(R.layout.holder_notification_sub_item, (ViewGroup) null);
                        TextView textView = (TextView) inflate.findViewById(R.id.time_main);
                        TextView textView2 = (TextView) inflate.findViewById(R.id.title_main);
                        TextView textView3 = (TextView) inflate.findViewById(R.id.text_main);
                        CircleImageView circleImageView = (CircleImageView) inflate.findViewById(R.id.icon_main);
                        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.action_layout);
                        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rel_header_main);
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.expand_main);
                        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.picture_main);
                        if (notification.keyMap.get(next).senderIcon != null) {
                            circleImageView.setVisibility(0);
                            circleImageView.setImageBitmap(notification.keyMap.get(next).senderIcon);
                        } else {
                            circleImageView.setImageResource(0);
                            circleImageView.setVisibility(8);
                        }
                        if (notification.keyMap.get(next).picture != null) {
                            imageView2.setImageBitmap(notification.keyMap.get(next).picture);
                        } else {
                            imageView2.setImageBitmap(null);
                        }
                        if (notification.keyMap.get(next).picture != null) {
                            ImageView imageView3 = (ImageView) inflate.findViewById(R.id.picture_main);
                            imageView3.setImageBitmap(notification.keyMap.get(next).picture);
                        } else {
                            ((ImageView) inflate.findViewById(R.id.picture_main)).setImageBitmap(null);
                        }
                        // The time is set only while the service is available; otherwise the
                        // layout's default text stays.
                        MAccessibilityService service = notificationAdapter.getService();
                        if (service != null) {
                            textView.setText(TimeFormatter.formatTime(notification.keyMap.get(next).postTime));
                        }
                        textView2.setText(notification.keyMap.get(next).tv_title);
                        textView3.setText(notification.keyMap.get(next).tv_text.toString());
                        // The expand arrow shows when the entry has actions or non-empty big text.
                        if (notification.keyMap.get(next).actions != null) {
                            imageView.setVisibility(0);
                        } else if (notification.keyMap.get(next).bigText.toString().isEmpty()) {
                            imageView.setVisibility(8);
                        } else {
                            imageView.setVisibility(0);
                        }
                        imageView.setOnClickListener(new DialogClickListener(notificationAdapter, linearLayout2, imageView, relativeLayout, textView3, notification, next));
                        // Each sub-item gets its own listeners bound to its key, so expanding one
                        // message doesn't touch the others.
                        inflate.setOnClickListener(new SubItemClickListener(notification, next, linearLayout, inflate));
                        linearLayout.addView(inflate);
                    }
                }
                notificationViewHolder.self.actionsLayout.setPadding(0, 0, 0, 0);
                return;
            default:
                // Other types: host is the RatingController, first is the RatingBar, second is the
                // AlertDialog.
                RatingController rateUsController = (RatingController) this.host;
                RatingBar ratingBar = (RatingBar) this.first;
                // Only an exact 5-star rating opens the store. The market: scheme is tried first,
                // and the web URL is used when no app handles it.
                if (ratingBar.getRating() == 5.0f) {
                    try {
                        ((FragmentActivity) rateUsController.activity).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ((FragmentActivity) rateUsController.activity).getPackageName())));
                    } catch (ActivityNotFoundException unused) {
                        ((FragmentActivity) rateUsController.activity).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + ((FragmentActivity) rateUsController.activity).getPackageName())));
                    }
                }
                // Any rating above 0 closes the dialog, while 0 keeps it open with a prompt. Toast
                // duration 0 is LENGTH_SHORT.
                if (ratingBar.getRating() > 0.0f) {
                    ((AlertDialog) this.second).dismiss();
                    Toast.makeText((FragmentActivity) rateUsController.activity, "Thank you for feedback.!", 0).show();
                } else {
                    Toast.makeText((FragmentActivity) rateUsController.activity, "Please rate 5 star.!", 0).show();
                }
                // The flag is written false on every submit, including a 0 rating.
                PreferenceManager.getDefaultSharedPreferences((FragmentActivity) rateUsController.activity).edit().putBoolean("RATING_DIALOUGE_ONETIME", false).apply();
                return;
        }
    }
}
