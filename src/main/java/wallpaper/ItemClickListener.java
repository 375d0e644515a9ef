/*
 * Handles grid item clicks by reading the clicked entry from the hosting activity's items list and
 * starting the next screen: a wallpaper opens full screen, a category opens its wallpaper list.
 */
package wallpaper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.zentenix.notification.app2023.iphone14.background.FullScreenViewActivity;
import com.zentenix.notification.app2023.iphone14.background.WallpapersActivity;
import com.zentenix.notification.app2023.iphone14.background.WallpapersCategoryActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 0 means the activity is a WallpapersActivity; any other value means a
	 * WallpapersCategoryActivity, and a mismatch fails the cast on click.
	 */
	public final int mode;
	public final AppCompatActivity activity;
	
	public ItemClickListener(AppCompatActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		switch (mode) {
			case 0:
			WallpapersActivity wallpapersActivity = (WallpapersActivity) activity;
			// Position indexes the activity's list directly, so the list must match the adapter's
			// order.
			WallpaperItem wallpaper = (WallpaperItem) wallpapersActivity.items.get(
				position
			);
			activity.startActivity(new Intent(activity, FullScreenViewActivity.class).putExtra("image", wallpaper.image));
			break;
			
			default:
			WallpapersCategoryActivity categoryActivity = (WallpapersCategoryActivity) activity;
			CategoryItem category = (CategoryItem) categoryActivity.items.get(
				position
			);
			activity.startActivity(new Intent(activity, WallpapersActivity.class).putExtra("cid", category.id).putExtra("name", category.name));
			break;
		}
	}
}
