/*
 * Builds the home screen in a loading state, posts two SetupTask steps to the main looper and
 * starts DirectCallDetectionService. The pager and the bottom navigation are linked both ways:
 * page changes go to PageCallbackDispatcher kind 0, and navigation taps move the pager. setLoading
 * keeps exactly one of the loading view and the content visible.
 */
package com.zentenix.notification.app2023.iphone14.activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.background.WallpapersCategoryActivity;
import com.zentenix.notification.app2023.iphone14.services.DirectCallDetectionService;

import app.ads.ActionClickListener;
import app.ads.AdActionDispatcher;
import app.listeners.PageCallbackDispatcher;
import app.listeners.SetupTask;

/**
 * Home: a pager of the settings and placeholder pages kept in step with the bottom navigation,
 * whose last item opens the wallpapers. Starts the call-detection service and scans the launcher.
 */
public class HomeActivity extends AppCompatActivity {
    public static int initMarker;
    public ViewPager2 viewPager;
    public BottomNavigationView bottomNavigation;
    public MenuItem selectedMenuItem;
    public View content;
    public View loadingView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        content = findViewById(R.id.home_content);
        loadingView = findViewById(R.id.home_loading);
        ViewCompat.setOnApplyWindowInsetsListener(content, new AdActionDispatcher(3));
        ViewCompat.setOnApplyWindowInsetsListener(loadingView, new AdActionDispatcher(4));
        viewPager = findViewById(R.id.home_pager);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        viewPager.registerOnPageChangeCallback(new PageCallbackDispatcher(this, 0));
        findViewById(R.id.test_call_button).setOnClickListener(new ActionClickListener(this, 3));
        // Loading starts true here. It is hidden only when something later calls
        // setLoading(false).
        setLoading(true);
        Handler handler = new Handler(Looper.getMainLooper());
        // Posting instead of calling directly lets onCreate return and the loading view draw
        // first. The two tasks run in the order they were posted.
        handler.post(new SetupTask(this, 0));
        handler.post(new SetupTask(this, 1));
        startService(new Intent(this, DirectCallDetectionService.class));
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        content.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /** Items line up with the pager's pages; the item after them opens the wallpaper categories. */
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Finds the tapped item's index by identity. An index below the adapter's item count
        // selects that page: with 3 pages, items 0 to 2 switch pages and item 3 falls through.
        for (int i = 0; i < bottomNavigation.getMenu().size(); i++) {
            if (bottomNavigation.getMenu().getItem(i) != item) continue;
            if (viewPager.getAdapter() != null && i < viewPager.getAdapter().getItemCount()) {
                viewPager.setCurrentItem(i);
                return true;
            }
        }
        // Any item without a page, or any tap while the pager has no adapter, opens the wallpaper
        // categories. Returning false leaves the tapped item unselected in the navigation bar.
        startActivity(new Intent(this, WallpapersCategoryActivity.class));
        return false;
    }
}
