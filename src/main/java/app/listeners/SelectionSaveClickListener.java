/*
 * Handles the buttons of the app list screen. Kind 0 gathers the entries of appDetails marked
 * isSelected, stores them as Gson JSON of an AppPackageList under "SELECTED_PKG" and finishes the
 * activity. Any other kind finishes without writing anything.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.prefs.PreferencesProvider;

import com.zentenix.notification.app2023.iphone14.activites.AppsListActivity;
import com.zentenix.notification.app2023.iphone14.entity.AppDetail;
import com.zentenix.notification.app2023.iphone14.entity.AppPackageList;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class SelectionSaveClickListener implements View.OnClickListener {

    public final int kind;
    public final AppsListActivity activity;

    public SelectionSaveClickListener(AppsListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                AppPackageList appPackageList = new AppPackageList();
                appPackageList.appDetailList = new ArrayList<>();

                // The full appDetails list is scanned, not the search-filtered one, so selections
                // outside the current query are kept. Entries must be non-null, because isSelected
                // is read directly.
                for (int index = 0; index < activity.appDetails.size(); index++) {
                    if (activity.appDetails.get(index).isSelected) {
                        appPackageList.appDetailList.add(activity.appDetails.get(index));
                    }
                }
                SharedPreferences pref = PreferencesProvider.getPreferences(activity.getApplicationContext().getApplicationContext());
                SharedPreferences.Editor editor = pref.edit();
                Gson gson = new Gson();
                String json = gson.toJson(appPackageList);
                // Each press replaces the previous value for this key; with no app selected, the
                // stored JSON holds an empty appDetailList.
                editor.putString("SELECTED_PKG", json);
                // apply() lets the activity finish without waiting for the disk write.
                editor.apply();
                activity.finish();
                return;
            }
            default:
                activity.finish();
                return;
        }
    }
}
