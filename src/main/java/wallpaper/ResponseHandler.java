/*
 * Volley callbacks for the category request. On error, the spinner hides and a toast asks the user
 * to retry. On success, Gson turns the JSON into a CategoryResponse, the activity's items are
 * replaced and the spinner gives way to the grid with a new adapter.
 */
package wallpaper;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.zentenix.notification.app2023.iphone14.background.WallpapersCategoryActivity;

import org.json.JSONObject;

/**
 * Receives the category request result for WallpapersCategoryActivity, on the UI thread.
 */
public final class ResponseHandler implements Response.ErrorListener, Response.Listener<JSONObject> {
	public final WallpapersCategoryActivity activity;

	public ResponseHandler(WallpapersCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.progressBar.setVisibility(View.GONE);
		Toast.makeText(activity, "Try Again in Few minutes", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			// Gson reads the response as text, so the JSONObject is turned back into a string.
			CategoryResponse categoryResponse = new Gson().fromJson(response.toString(), CategoryResponse.class);
			// A missing "category" array throws here and leaves the spinner showing.
			activity.items.clear();
			activity.items.addAll(categoryResponse.category);
			activity.progressBar.setVisibility(View.GONE);
			activity.gridView.setVisibility(View.VISIBLE);
			// A new adapter is built for each response rather than notifying the old one.
			activity.adapter = new CategoryAdapter(activity, activity.items, activity.columnWidth);
			activity.gridView.setAdapter(activity.adapter);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
