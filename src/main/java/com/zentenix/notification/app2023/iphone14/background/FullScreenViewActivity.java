/*
 * Loads the wallpaper image named by the "image" extra through the application's Volley queue.
 * This activity is both the success and the error listener, and onResponse stores the bitmap the
 * three buttons depend on. Each tap maps the button's view id to a SaveWallpaperTask mode and runs
 * the task on a new thread while a progress dialog covers the screen.
 */
package com.zentenix.notification.app2023.iphone14.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.animation.DisplayHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.zentenix.notification.app2023.iphone14.MyOneApplication;
import com.zentenix.notification.app2023.iphone14.R;

import wallpaper.SaveWallpaperTask;

/**
 * One wallpaper (extra "image", its address) full screen, with Set, Share and Save buttons that run
 * SaveWallpaperTask modes 0, 1 and 3 on a worker thread behind a progress dialog.
 */
public class FullScreenViewActivity extends AppCompatActivity implements View.OnClickListener, Response.Listener<Bitmap>, Response.ErrorListener {

    public DisplayHelper helper;
    public Bitmap bitmap;
    public Context context;
    public ImageView imageView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_full_screen_view);
        this.context = this;
        this.helper = new DisplayHelper(this);
        this.imageView = findViewById(R.id.fullImage);
        findViewById(R.id.setWallpaperButton).setOnClickListener(this);
        findViewById(R.id.shareWallpaperButton).setOnClickListener(this);
        findViewById(R.id.saveWallpaperButton).setOnClickListener(this);
        // A maximum width and height of 0 make Volley decode the image at full size. CENTER_CROP
        // and ARGB_8888 only shape the decoding.
        MyOneApplication.getInstance().addToRequestQueue(new ImageRequest(getIntent().getStringExtra("image"), this, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, this));
    }

    @Override
    public final void onResponse(Bitmap response) {
        this.bitmap = response;
        this.imageView.setImageBitmap(response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // After a failure the bitmap stays null, so every button shows the file-not-found toast.
        Toast.makeText(this, "Try Again in Few minutes", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onClick(View view) {
        // Nothing to set, share or save until the image has arrived.
        if (this.bitmap == null) {
            Toast.makeText(this, "File not found! try again.", Toast.LENGTH_LONG).show();
            return;
        }
        int id = view.getId();
        // Any id other than set or share gives mode 3; the save button is the only remaining one.
        int mode = id == R.id.setWallpaperButton ? 0 : id == R.id.shareWallpaperButton ? 1 : 3;
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // The dialog cannot be cancelled by the user. It is handed to the task, which is left as
        // the only holder able to close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The task runs off the main thread, so any view work it does has to be sent back to the
        // UI thread.
        new Thread(new SaveWallpaperTask(this, progressDialog, mode)).start();
    }
}
