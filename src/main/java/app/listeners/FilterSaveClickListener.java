/*
 * Handles the buttons of the app filter list screen. Kind 0 collects every entry marked isSelected
 * from the activity's appDetails, serialises them with Gson as an AppPackageList, stores the JSON
 * under "FILTER_PKG" and closes the screen. Any other kind closes it without saving.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.prefs.PreferencesProvider;

import com.zentenix.notification.app2023.iphone14.activites.AppsFilterListActivity;
import com.zentenix.notification.app2023.iphone14.entity.AppDetail;
import com.zentenix.notification.app2023.iphone14.entity.AppPackageList;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class FilterSaveClickListener implements View.OnClickListener {

    public final int kind;
    public final AppsFilterListActivity activity;

    public FilterSaveClickListener(AppsFilterListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                AppPackageList appPackageList = new AppPackageList();
                appPackageList.appDetailList = new ArrayList<>();

                // This scans the full appDetails list rather than the search-filtered one, so apps
                // hidden by the current query keep their selection. Every entry must be non-null,
                // because isSelected is read directly.
                for (int index = 0; index < activity.appDetails.size(); index++) {
                    if (activity.appDetails.get(index).isSelected) {
                        appPackageList.appDetailList.add(activity.appDetails.get(index));
                    }
                }
                SharedPreferences pref = PreferencesProvider.getPreferences(activity.getApplicationContext().getApplicationContext());
                SharedPreferences.Editor editor = pref.edit();
                Gson gson = new Gson();
                // Saving with nothing selected still writes an object whose appDetailList is an
                // empty array, replacing any earlier value.
                String json = gson.toJson(appPackageList);
                editor.putString("FILTER_PKG", json);
                // apply() queues the disk write in the background, so finish() does not wait for
                // it.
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
