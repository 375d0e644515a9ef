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
import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;
import com.zentenix.notification.app2023.iphone14.entity.AppDetail;
import com.zentenix.notification.app2023.iphone14.entity.AppPackageList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists every launcher activity for choosing apps. Entries saved earlier through
 * PackagePrefs.loadCallPackages start out selected.
 */
public class AppsListActivity extends AppCompatActivity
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
            // Clearing the list and the map first lets the lists be rebuilt without duplicate
            // entries.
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
            // Each launcher activity becomes its own entry, so one package can show up more than
            // once.
            for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
                String label = resolveInfo.loadLabel(packageManager).toString();
                AppDetail appDetail = new AppDetail();
                appDetail.label = label;
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                appDetail.pkg = activityInfo.packageName;
                appDetail.activityInfoName = activityInfo.name;
                appDetail.isSorted = false;
                appDetails.add(appDetail);
                // The map key is label, activity name and package joined with no separator, e.g.
                // "Phone" + "com.y.Dial" + "com.y".
                detailsMap.put(label + appDetail.activityInfoName + appDetail.pkg, appDetail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        ((EditText) findViewById(R.id.search_edit_text)).addTextChangedListener(new SearchTextWatcher(this, 1));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        appDetails = AppListSorter.sort(appDetails);
        filteredApps.clear();
        // The adapter works on filteredApps, which starts as a full copy of appDetails.
        filteredApps.addAll(appDetails);
        adapter = new AppsAdapter(this, filteredApps, detailsMap);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.save_selection).setOnClickListener(new SelectionSaveClickListener(this, 0));
        findViewById(R.id.cancel_selection).setOnClickListener(new SelectionSaveClickListener(this, 1));

        // mark the apps that were saved before as selected
        AppPackageList list = PackagePrefs.loadCallPackages(this);
        // Matching uses package and activity name together, so a saved entry selects only that
        // exact activity. The adapter already exists, so it must be told the data changed.
        if (appDetails != null) {
            for (int i = 0; i < list.appDetailList.size(); i++) {
                for (int j = 0; j < appDetails.size(); j++) {

                    AppDetail selectedAppDetail = list.appDetailList.get(i);
                    if (appDetails.get(j).pkg.equals(selectedAppDetail.pkg) && appDetails.get(j).activityInfoName.equals(selectedAppDetail.activityInfoName)) {

                        appDetails.get(j).isSelected = true;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
