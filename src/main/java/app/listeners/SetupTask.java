package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;

import androidx.viewpager2.widget.ViewPager2;

import com.zentenix.notification.app2023.iphone14.activites.HomeActivity;

import ui.HomePagerAdapter;

public final class SetupTask implements Runnable {

    public final int kind;
    public final HomeActivity activity;

    /**
     * Kind 0 installs the pager adapter; any other kind scans the launcher activities.
     */
    public SetupTask(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = this.activity;
                homeActivity.setLoading(false);
                ViewPager2 viewPager2 = homeActivity.viewPager;
                viewPager2.setAdapter(new HomePagerAdapter(homeActivity));
                // With saving disabled, ViewPager2 does not restore its current page after the
                // activity is recreated.
                viewPager2.setSaveEnabled(false);
                return;
            default:
                Context context = this.activity;
                try {
                    PackageManager packageManager = context.getPackageManager();
                    Intent intent = new Intent("android.intent.action.MAIN", null);
                    intent.addCategory("android.intent.category.LAUNCHER");
                    // Every launcher entry is checked. When several match, the last one wins,
                    // because each write replaces the stored key.
                    for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
                        String label = resolveInfo.loadLabel(packageManager).toString();
                        if (label.equalsIgnoreCase("camera")) {
                            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("CAMERA_PKG", resolveInfo.activityInfo.packageName).apply();
                        }
                        // The label is the one shown on the device, so a localized name other than
                        // "phone" matches only through the activity class name, which is fully
                        // qualified and so is searched for "dialler".
                        if (resolveInfo.loadLabel(packageManager).toString().equalsIgnoreCase("phone") || resolveInfo.activityInfo.name.toLowerCase().contains("dialler")) {
                            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("PHONE_PKG", resolveInfo.activityInfo.packageName).apply();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
