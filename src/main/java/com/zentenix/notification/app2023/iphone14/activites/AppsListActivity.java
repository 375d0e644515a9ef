/*
 * Screen that lists every launchable activity, lets the user search the list, and marks the apps
 * already saved in the call package list as selected. onCreate gathers launcher activities into a
 * list and a lookup map, sorts the list, and copies it into the list the adapter shows. It then
 * flags the saved entries and refreshes the adapter. The search watcher and both save listeners
 * get this activity and use these public fields.
 */
package com.zentenix.notification.app2023.iphone14.activites;

import app.listeners.SearchTextWatcher;

import app.notification.ui.AppsAdapter;

import app.listeners.SelectionSaveClickListener;

import wallpaper.PackagePrefs;

import app.util.AppListSorter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.UserManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentenix.notification.app2023.iphone14.MyOneApplication;
import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;
import com.zentenix.notification.app2023.iphone14.entity.AppDetail;
import com.zentenix.notification.app2023.iphone14.entity.AppPackageList;

import java.util.ArrayList;
import java.util.HashMap;

public class AppsListActivity extends AppCompatActivity
{
    public AppsAdapter adapter;
    public ArrayList<AppDetail> appDetails;
    /**
     * Keyed by label, activity class name and package joined with no separator; a duplicate key
     * overwrites the earlier entry.
     */
    public final HashMap<String, AppDetail> detailsMap = new HashMap<>();
    /**
     * The adapter's own list. It shares its AppDetail objects with appDetails, so a selection flag
     * set on one is seen by the other.
     */
    public final ArrayList<AppDetail> filteredApps = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558445);

        try {
            MyOneApplication.getUserBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(2131361972);
        RelativeLayout header = findViewById(2131361888);
        ImageView back_arrow = findViewById(2131361947);
        // The banner is added only when the stored balance is 0.
        SplashLaunchActivity.loadBannerAd(this, relativeLayout);
        HashMap hashMap = this.detailsMap;
        try {
            ArrayList arrayList = appDetails;
            // The collections are emptied before filling, so re-running this code cannot leave
            // duplicate entries.
            if (arrayList != null) {
                arrayList.clear();
            } else {
                appDetails = new ArrayList();
            }
            if (!hashMap.isEmpty()) {
                hashMap.clear();
            }
            UserManager userManager = (UserManager) getSystemService(Context.USER_SERVICE);
            LauncherApps launcherApps = (LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE);
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            PackageManager packageManager = getPackageManager();
            // Each launcher activity is its own ResolveInfo, so an app with two launcher
            // activities appears twice, with different activityInfoName values.
            for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
                String charSequence2 = resolveInfo.loadLabel(packageManager).toString();
                AppDetail appDetail2 = new AppDetail();
                appDetail2.label = charSequence2;
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                appDetail2.pkg = activityInfo.packageName;
                appDetail2.activityInfoName = activityInfo.name;
                appDetail2.isSorted = false;
                appDetails.add(appDetail2);
                // For example, label "Phone", activity "x.y.Dial" and package "x.y" give the key
                // "Phonex.y.Dialx.y".
                hashMap.put(charSequence2 + appDetail2.activityInfoName + appDetail2.pkg, appDetail2);
            }
        } catch (Exception e2) {
            // An exception stops the scan but keeps the entries gathered so far, and the screen is
            // still built.
            e2.printStackTrace();
        }


        ((EditText) findViewById(2131362521)).addTextChangedListener(new SearchTextWatcher(this, 1));
        RecyclerView recyclerView = (RecyclerView) findViewById(2131362500);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList arrayList2 = appDetails;

        // appDetails is replaced by the sorted list that the sorter returns, and the copy below is
        // taken from that list.
        appDetails = AppListSorter.sort(arrayList2);
        ArrayList arrayList3 = filteredApps;
        arrayList3.clear();
        arrayList3.addAll(appDetails);
        AppsAdapter appsAdapter = new AppsAdapter(this, arrayList3, hashMap);
        adapter = appsAdapter;
        recyclerView.setAdapter(appsAdapter);
        findViewById(2131362698).setOnClickListener(new SelectionSaveClickListener(this, 0));
        findViewById(2131362684).setOnClickListener(new SelectionSaveClickListener(this, 1));

        // mark the apps that were saved before as selected
        AppPackageList list = PackagePrefs.loadCallPackages(this);
        if (appDetails != null) {
            // Each saved app is checked against each listed activity and matches only when package
            // and activity name both agree; an app that is no longer installed is left unmatched.
            for (int i2 = 0; i2 < list.appDetailList.size(); i2++) {
                for (int j = 0; j < appDetails.size(); j++) {

                    AppDetail selectedAppDetail = list.appDetailList.get(i2);
                    if (((AppDetail) appDetails.get(j)).pkg.equals(selectedAppDetail.pkg) && ((AppDetail) appDetails.get(j)).activityInfoName.equals(selectedAppDetail.activityInfoName)) {

                        ((AppDetail) appDetails.get(j)).isSelected = true;
                    }
                }
            }
            // The flags changed shared objects in place, so a full refresh shows the selection.
            adapter.notifyDataSetChanged();
        }
    }
}
