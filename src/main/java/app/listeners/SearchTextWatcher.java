/*
 * Filters an app list as the user types in a search box, for one of two activities chosen by kind:
 * 0 for AppsFilterListActivity and any other value for AppsListActivity. Both branches work on
 * that activity's state: appDetails holds every app, filteredApps is the shown list, and each
 * change ends with notifyDataSetChanged on the adapter. Only afterTextChanged does any work; the
 * other two callbacks are empty.
 */
package app.listeners;

import app.util.AppListSorter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;

import com.zentenix.notification.app2023.iphone14.activites.AppsFilterListActivity;
import com.zentenix.notification.app2023.iphone14.activites.AppsListActivity;
import com.zentenix.notification.app2023.iphone14.entity.AppDetail;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {

    /**
     * Selects the activity type that the activity field is cast to on every access.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public SearchTextWatcher(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: {
                // A non-empty query leaves appDetails intact and replaces only filteredApps. An
                // empty query re-sorts appDetails in place and copies all of it into filteredApps.
                if (!s.toString().equals("")) {
                    // Upper-casing both the query and the labels makes the match case-insensitive;
                    // for example, "cam" and "Camera" are compared as "CAM" and "CAMERA".
                    final String filterText = s.toString().toUpperCase();

                    final ArrayList<AppDetail> filteredSearchApps = ((AppsFilterListActivity) activity).filteredApps;
                    ArrayList<AppDetail> data = new ArrayList<>();
                    for (int index = 0; index < ((AppsFilterListActivity) activity).appDetails.size(); index++) {
                        // Null entries and entries with a null label are skipped. Since contains
                        // also covers the startsWith case, an entry matches wherever the query
                        // appears in its label.
                        if (((AppsFilterListActivity) activity).appDetails.get(index) != null && ((AppsFilterListActivity) activity).appDetails.get(index).label != null && (((AppsFilterListActivity) activity).appDetails.get(index).label.toUpperCase().startsWith(filterText) || ((AppsFilterListActivity) activity).appDetails.get(index).label.toUpperCase().contains(filterText))) {
                            data.add(((AppsFilterListActivity) activity).appDetails.get(index));
                        }
                    }

                    // Matches are sorted before display. The filteredApps list is cleared and
                    // refilled in place rather than reassigned, so any holder of that same list
                    // object sees the new contents.
                    ArrayList<AppDetail> sortApp = AppListSorter.sort(data);
                    filteredSearchApps.clear();
                    filteredSearchApps.addAll(sortApp);
                    ((AppsFilterListActivity) activity).adapter.notifyDataSetChanged();
                } else {
                    // Empty query: re-sort the full list and show all of it
                    ArrayList<AppDetail> apps = ((AppsFilterListActivity) activity).appDetails;
                    // The sorted result is copied before apps is cleared, so the entries survive
                    // even if the sorter returns the very list it was given.
                    ArrayList<AppDetail> sortApp = new ArrayList<>(AppListSorter.sort(apps));
                    apps.clear();
                    apps.addAll(sortApp);
                    ((AppsFilterListActivity) activity).filteredApps.clear();
                    ((AppsFilterListActivity) activity).filteredApps.addAll(((AppsFilterListActivity) activity).appDetails);
                    ((AppsFilterListActivity) activity).adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                // Same steps as kind 0, applied to the fields of AppsListActivity.
                if (!s.toString().equals("")) {
                    final String filterText = s.toString().toUpperCase();

                    final ArrayList<AppDetail> filteredSearchApps = ((AppsListActivity) activity).filteredApps;
                    ArrayList<AppDetail> data = new ArrayList<>();
                    for (int index = 0; index < ((AppsListActivity) activity).appDetails.size(); index++) {
                        if (((AppsListActivity) activity).appDetails.get(index) != null && ((AppsListActivity) activity).appDetails.get(index).label != null && (((AppsListActivity) activity).appDetails.get(index).label.toUpperCase().startsWith(filterText) || ((AppsListActivity) activity).appDetails.get(index).label.toUpperCase().contains(filterText))) {
                            data.add(((AppsListActivity) activity).appDetails.get(index));
                        }
                    }

                    ArrayList<AppDetail> sortApp = AppListSorter.sort(data);
                    filteredSearchApps.clear();
                    filteredSearchApps.addAll(sortApp);
                    ((AppsListActivity) activity).adapter.notifyDataSetChanged();
                } else {
                    // Empty query: re-sort the full list and show all of it
                    ArrayList<AppDetail> apps = ((AppsListActivity) activity).appDetails;
                    ArrayList<AppDetail> sortApp = new ArrayList<>(AppListSorter.sort(apps));
                    apps.clear();
                    apps.addAll(sortApp);
                    ((AppsListActivity) activity).filteredApps.clear();
                    ((AppsListActivity) activity).filteredApps.addAll(((AppsListActivity) activity).appDetails);
                    ((AppsListActivity) activity).adapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
