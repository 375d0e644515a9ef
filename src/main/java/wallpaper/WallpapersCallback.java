/*
 * Receives the Volley wallpaper list request result for WallpapersActivity: an error hides the
 * spinner and shows a retry toast, while a response with status "true" replaces the activity's
 * items and attaches a fresh WallpaperAdapter to its grid.
 */
package wallpaper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.view.View;
import android.widget.Toast;

import com.zentenix.notification.app2023.iphone14.background.WallpapersActivity;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class WallpapersCallback implements Response.ErrorListener, Response.Listener<JSONObject> {
	public final WallpapersActivity activity;
	
	public WallpapersCallback(WallpapersActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.progressBar.setVisibility(
			View.GONE
		);
		Toast.makeText(
			activity.context,
			"Try Again in Few minutes",
			Toast.LENGTH_LONG
		).show();
	}
	
	@Override
	public void onResponse(JSONObject response) {
		try {
			WallpapersResponse wallpapersResponse = new Gson().fromJson(
				response.toString(),
				WallpapersResponse.class
			);
			// Any other status leaves the screen unchanged with the progress bar still visible; a
			// null status throws and is only printed by the catch.
			if (wallpapersResponse.status.equals(
				"true"
			)) {
				activity.items.clear();
				activity.progressBar.setVisibility(
					View.GONE
				);
				activity.gridView.setVisibility(
					View.VISIBLE
				);
				activity.items.addAll(
					wallpapersResponse.albumImages
				);
				// A new adapter is built on each success, over the same items list.
				activity.adapter = new WallpaperAdapter(
					activity.context,
					activity.items,
					activity.itemSize
				);
				activity.gridView.setAdapter(
					activity.adapter
				);
				activity.adapter.notifyDataSetChanged();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
