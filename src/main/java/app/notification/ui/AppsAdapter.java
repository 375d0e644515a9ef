/*
 * Binds a list of AppDetail entries to rows with a check box and flips an entry's selection when
 * its row is tapped. Each holder keeps the entry it last showed, so its click handler edits that
 * object directly and redraws the box from it. A rebind sets the box from isSelected again, which
 * keeps recycled rows in step with the entries.
 */
package app.notification.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.entity.AppDetail;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the app lists: icon, label and a check box. A tap toggles the entry's isSelected, which
 * the save listeners read from the activity's appDetails (the same objects).
 */
public final class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.Holder> {
    public final Context context;
    public final ArrayList<AppDetail> apps;

    /**
     * The details map is not kept. Only the list drives the rows, and it is held by reference, so
     * changes to the entries are shared with the caller.
     */
    public AppsAdapter(Context context, ArrayList<AppDetail> apps, HashMap<String, AppDetail> details) {
        this.context = context;
        this.apps = apps;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppDetail app = apps.get(position);
        holder.app = app;
        holder.label.setText(app.label);
        holder.check.setChecked(app.isSelected);
        try {
            // The icon is looked up by package and activity name. If the package manager cannot
            // find that activity, the system's default activity icon is shown.
            holder.icon.setImageDrawable(context.getPackageManager().getActivityIcon(new ComponentName(app.pkg, app.activityInfoName)));
        } catch (PackageManager.NameNotFoundException e) {
            holder.icon.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final TextView label;
        public final CheckBox check;
        /**
         * Set on each bind, so a recycled holder points at the entry it shows now.
         */
        public AppDetail app;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            label = view.findViewById(R.id.app_label);
            check = view.findViewById(R.id.app_check);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Flips the flag on the shared entry itself, so anyone holding the same list sees the
            // new selection.
            app.isSelected = !app.isSelected;
            check.setChecked(app.isSelected);
        }
    }
}
