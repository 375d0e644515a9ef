/*
 * Handles two kinds of click chosen by an action code: code 0 closes a dialog and opens this app's
 * store listing, and any other code opens a compact notification row. For a row it sends the
 * notification's pending intent if there is one, reports the click, removes the entry when it is
 * clearable, and tells the adapter and its listener that the list changed.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;
import com.zentenix.notification.app2023.iphone14.entity.Notification;

import app.notification.ui.CompactViewHolder;
import app.notification.ui.NotificationAdapter;

import java.util.ArrayList;

public final class NotificationActionListener implements View.OnClickListener {
    public final int action; public final Object target, payload;
    public NotificationActionListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                SplashLaunchActivity activity = (SplashLaunchActivity) target;
                ((Dialog) payload).dismiss();
                // The listing URL is built from the running package name, so it points at this
                // app's own page.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
            default -> { // CompactViewHolder
                final CompactViewHolder holder = (CompactViewHolder) target;
                final NotificationAdapter adapter = holder.adapter;
                ArrayList<Notification> list = (ArrayList<Notification>) payload;
                final CompactViewHolder self = holder.self;
                // Errors such as a stale position are printed and ignored, and the list is left as
                // it was at the step that failed.
                try {
                    if (list.get(self.getAbsoluteAdapterPosition()).pendingIntent != null) {
                        list.get(self.getAbsoluteAdapterPosition()).pendingIntent.send();
                        adapter.tracker.onNotificationClicked(list.get(self.getAbsoluteAdapterPosition()));
                    }
                    if (list.get(self.getAbsoluteAdapterPosition()).isClearable) {
                        list.remove(self.getAbsoluteAdapterPosition());
                        adapter.notifyDataSetChanged();
                    }
                    adapter.listener.notifyChanged();
                } catch (Exception e) { e.printStackTrace(); }
            }
        }
    }
}
