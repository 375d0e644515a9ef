package app.notification.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentenix.notification.app2023.iphone14.R;

/**
 * One entry in the island pill: an icon and a short text.
 */
public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView textView;

    public RowViewHolder(View view) {
        super(view);
        this.iconView = view.findViewById(R.id.row_icon);
        this.textView = view.findViewById(R.id.row_text);
    }
}
