/*
 * Shows a grid of wallpaper categories fetched as JSON from a server. onCreate sizes the grid from
 * a stored column count and hides it behind a progress bar. It then queues a Volley request on the
 * application's shared queue, with a ResponseHandler bound to this activity receiving both the
 * reply and any error. The toolbar's up arrow acts as the back button.
 */
package com.zentenix.notification.app2023.iphone14.background;

import app.animation.DisplayHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import wallpaper.PackagePrefs;
import wallpaper.CategoryAdapter;
import wallpaper.ItemClickListener;
import wallpaper.ResponseHandler;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zentenix.notification.app2023.iphone14.MyOneApplication;
import com.zentenix.notification.app2023.iphone14.R;

import java.util.ArrayList;

public class WallpapersCategoryActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public GridView gridView;
    public WallpapersCategoryActivity activity;
    public DisplayHelper displayHelper;
    public PackagePrefs preferences;
    public int columnWidth;
    /**
     * Replaced with a fresh list in onCreate.
     */
    public ArrayList items = new ArrayList<>();
    public CategoryAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category);
        this.activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // dark status bar icons
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTint(getResources().getColor(R.color.white));
        }
        this.displayHelper = new DisplayHelper(this.activity);
        this.preferences = new PackagePrefs(this.activity, 0);
        this.items = new ArrayList<>();
        this.gridView = findViewById(R.id.gridViewCatagory);
        this.gridView.setVisibility(View.GONE);
        // 4dp in pixels for this screen.
        float gapPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, this.activity.getResources().getDisplayMetrics());
        // Each row has n+1 gaps for n columns: one on each edge and one between each pair of
        // columns. The column count falls back to 3 when it is unset. Example: a 1080 px screen
        // with 3 columns and a 10.5 px gap gives (1080 - 4 × 10.5) / 3 = 346 px.
        this.columnWidth = (int) ((this.displayHelper.getScreenWidth() - (((float) (((SharedPreferences) this.preferences.prefs).getInt("no_of_columns_category", 3) + 1)) * gapPx)) / ((float) ((SharedPreferences) this.preferences.prefs).getInt("no_of_columns_category", 3)));
        this.gridView.setNumColumns(((SharedPreferences) this.preferences.prefs).getInt("no_of_columns_category", 3));
        this.gridView.setColumnWidth(this.columnWidth);
        // NO_STRETCH keeps the computed width so cells do not grow into leftover space.
        this.gridView.setStretchMode(GridView.NO_STRETCH);
        // Truncated to whole pixels for padding and spacing, so 10.5 px becomes 10.
        int gap = (int) gapPx;
        this.gridView.setPadding(gap, gap, gap, gap);
        this.gridView.setHorizontalSpacing(gap);
        this.gridView.setVerticalSpacing(gap);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        try {
            // The server's base address is a setting (system property "wallpaper.server"); runs and
            // tests point it at a local server.
            JsonObjectRequest request = new JsonObjectRequest(System.getProperty("wallpaper.server", "http://203.0.113.10/wallpaper/") + "getCatagory.php", new ResponseHandler(this), new ResponseHandler(this));
            // The request uses a 10-second timeout and two retries. The backoff multiplier of 1
            // makes each retry wait the same 10 seconds.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 2, 1f));
            // Skips Volley's cache so every opening of the screen fetches the current list.
            request.setShouldCache(false);
            MyOneApplication.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        gridView.setOnItemClickListener(new ItemClickListener(this,1));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back button; returning true reports the
        // navigation as handled.
        onBackPressed();
        return true;
    }


}
