/*
 * Fills the island pill's row list from a notification list shared with other code. Each bind
 * picks one colour: the entry's own for local pills, or the service's default otherwise. That
 * colour tints the fallback icon and colours the text. notifyChanged redraws this list and then
 * has the service refresh its overlay, so both update after the expanded list changes the entries.
 */
package app.notification.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.entity.Notification;
import com.zentenix.notification.app2023.iphone14.services.MAccessibilityService;

import app.ads.AnimatedClickListener;
import common.ServiceHolder;

import java.util.ArrayList;

/**
 * The island pill's list: one icon per entry, with the text of local pills (for example "87%").
 * A tap shows that entry expanded (AnimatedClickListener 2).
 */
public final class NotificationItemHolder extends RecyclerView.Adapter<RowViewHolder> {
    public final ServiceHolder serviceHolder;
    public final ArrayList<Notification> notifications;

    public NotificationItemHolder(ServiceHolder serviceHolder, ArrayList<Notification> notifications) {
        this.serviceHolder = serviceHolder;
        this.notifications = notifications;
    }

    /**
     * Called after a row of the expanded list changed the list.
     */
    public final void notifyChanged() {
        // This list is redrawn first, then the overlay. The cast below expects the holder's
        // service to be an MAccessibilityService.
        notifyDataSetChanged();
        ((MAccessibilityService) serviceHolder.service).refreshOverlay();
    }

    @Override
    public final RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowViewHolder holder = new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.island_row, parent, false));
        holder.itemView.setOnClickListener(new AnimatedClickListener(2, this, holder));
        return holder;
    }

    @Override
    public final void onBindViewHolder(RowViewHolder holder, int position) {
        Notification n = notifications.get(position);
        int color = n.isLocal ? n.color : ((MAccessibilityService) serviceHolder.service).appearance.defaultColor;
        // Cleared first because a recycled row may still carry the tint from an earlier local
        // pill, which would otherwise tint a real app bitmap.
        holder.iconView.clearColorFilter();
        if (n.icon != null) {
            holder.iconView.setImageBitmap(n.icon);
        } else {
            // Local pills: their drawable, or a dot in their colour.
            holder.iconView.setImageResource(n.iconRes != 0 ? n.iconRes : R.drawable.island_dot);
            holder.iconView.setColorFilter(color);
        }
        // Other entries get empty text. The view is shown only for a local entry whose text is not
        // empty.
        holder.textView.setText(n.isLocal ? n.tv_text : "");
        holder.textView.setTextColor(color);
        holder.textView.setVisibility(n.tv_text.length() > 0 && n.isLocal ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getItemCount() {
        return notifications.size();
    }
}
