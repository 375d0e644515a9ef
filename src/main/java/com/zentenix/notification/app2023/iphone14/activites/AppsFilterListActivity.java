package com.zentenix.notification.app2023.iphone14.activites;

import app.listeners.SearchTextWatcher;
import app.listeners.FilterSaveClickListener;

import app.notification.ui.AppsAdapter;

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
import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;
import com.zentenix.notification.app2023.iphone14.entity.AppDetail;
import com.zentenix.notification.app2023.iphone14.entity.AppPackageList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists every launcher activity and lets the user pick entries for the filter list. Entries saved
 * earlier through PackagePrefs.loadFilterPackages start out selected.
 */
public class AppsFilterListActivity extends AppCompatActivity
{

    public AppsAdapter adapter;
    public ArrayList<AppDetail> appDetails;
    public final HashMap<String, AppDetail> detailsMap = new HashMap<>();
    public final ArrayList<AppDetail> filteredApps = new ArrayList<>();


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_apps_list);
        try {
            MyOneApplication.getUserBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        RelativeLayout bannerContainer = findViewById(R.id.banner_container);
        RelativeLayout header = findViewById(R.id.header_layout);
        ImageView backArrow = findViewById(R.id.back_arrow);
        SplashLaunchActivity.loadBannerAd(this, bannerContainer);
        try {
            // Both collections are emptied first, so rebuilding them does not duplicate entries.
            if (appDetails != null) {
                appDetails.clear();
            } else {
                appDetails = new ArrayList<>();
            }
            if (!detailsMap.isEmpty()) {
                detailsMap.clear();
            }
            UserManager userManager = (UserManager) getSystemService(Context.USER_SERVICE);
            LauncherApps launcherApps = (LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE);
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager packageManager = getPackageManager();
            // There is one entry per launcher activity, so a package with two launcher activities
            // appears twice.
            for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
                String label = resolveInfo.loadLabel(packageManager).toString();
                AppDetail appDetail = new AppDetail();
                appDetail.label = label;
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                appDetail.pkg = activityInfo.packageName;
                appDetail.activityInfoName = activityInfo.name;
                appDetail.isSorted = false;
                appDetails.add(appDetail);
                // The key joins label, activity name and package with no separator. Example:
                // "Mail" + "com.x.Main" + "com.x" gives "Mailcom.x.Maincom.x".
                detailsMap.put(label + appDetail.activityInfoName + appDetail.pkg, appDetail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        ((EditText) findViewById(R.id.search_edit_text)).addTextChangedListener(new SearchTextWatcher(this, 0));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        appDetails = AppListSorter.sort(appDetails);
        filteredApps.clear();
        // The adapter is handed filteredApps, which starts as a copy of the whole list.
        filteredApps.addAll(appDetails);
        adapter = new AppsAdapter(this, filteredApps, detailsMap);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.save_selection).setOnClickListener(new FilterSaveClickListener(this, 0));
        findViewById(R.id.cancel_selection).setOnClickListener(new FilterSaveClickListener(this, 1));

        // mark the apps that were saved before as selected
        AppPackageList list = PackagePrefs.loadFilterPackages(this);
        // Saved entries match on package and activity name only; the label is ignored. Saved apps
        // that are no longer installed match nothing. notifyDataSetChanged is needed because the
        // adapter was created before the flags were set.
        if (appDetails != null) {
            for (int i = 0; i < list.appDetailList.size(); i++) {
                for (int j = 0; j < appDetails.size(); j++) {

                    AppDetail filteredAppDetail = list.appDetailList.get(i);
                    if (appDetails.get(j).pkg.equals(filteredAppDetail.pkg) && appDetails.get(j).activityInfoName.equals(filteredAppDetail.activityInfoName)) {

                        appDetails.get(j).isSelected = true;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }

    }
}
