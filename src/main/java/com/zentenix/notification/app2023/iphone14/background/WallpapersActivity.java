/*
 * Requests, as JSON, the wallpapers of the category whose id arrives in the "cid" extra;
 * WallpapersCallback handles both the response and the error. ItemClickListener kind 0 handles
 * grid taps. Cell size is a third of the screen width and is kept in itemSize.
 */
package com.zentenix.notification.app2023.iphone14.background;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zentenix.notification.app2023.iphone14.MyOneApplication;
import com.zentenix.notification.app2023.iphone14.R;

import java.util.ArrayList;

import wallpaper.ItemClickListener;
import wallpaper.WallpaperAdapter;
import wallpaper.WallpapersCallback;

/**
 * The wallpapers of one category (extras "cid" and "name"), fetched from the wallpaper server into a
 * three-column grid; a tap opens the full-screen view.
 */
public class WallpapersActivity extends AppCompatActivity {

    public WallpapersActivity context;
    public ArrayList items = new ArrayList<>();
    public ProgressBar progressBar;
    public GridView gridView;
    public WallpaperAdapter adapter;
    public int itemSize;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wallpapers);
        this.context = this;
        setTitle(getIntent().getStringExtra("name"));
        this.progressBar = findViewById(R.id.wallpaperProgress);
        this.gridView = findViewById(R.id.wallpaperGrid);
        this.gridView.setNumColumns(3);
        // A 1080-pixel-wide screen gives 360-pixel cells; integer division drops any remainder.
        this.itemSize = getResources().getDisplayMetrics().widthPixels / 3;
        this.gridView.setOnItemClickListener(new ItemClickListener(this, 0));
        WallpapersCallback callback = new WallpapersCallback(this);
        // The base address can be overridden with the wallpaper.server system property. The
        // category id is URI-encoded, so characters such as spaces or & stay inside the cid
        // parameter.
        JsonObjectRequest request = new JsonObjectRequest(System.getProperty("wallpaper.server", "http://203.0.113.10/wallpaper/") + "getWallpapers.php?cid=" + android.net.Uri.encode(getIntent().getStringExtra("cid")), callback, callback);
        // The first timeout is 10 s, with up to 2 retries. A multiplier of 1 adds the current
        // timeout on each retry: 10 s, then 20 s, then 40 s.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 2, 1f));
        // Caching is off, so each visit fetches the list again.
        request.setShouldCache(false);
        MyOneApplication.getInstance().addToRequestQueue(request);
    }
}
