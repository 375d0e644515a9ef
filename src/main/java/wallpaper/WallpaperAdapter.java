/*
 * Adapts a list of WallpaperItem objects to a grid: each cell is a square image of itemSize
 * pixels, center-cropped, filled by Glide from the item's image field. Recycled cells reuse an
 * ImageViewHolder stored in the view tag.
 */
package wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.background.WallpapersActivity;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperAdapter extends BaseAdapter {
	public final List items;
	public final LayoutInflater inflater;
	/**
	 * Edge length in pixels for both width and height of every cell image.
	 */
	public final int itemSize;
	
	public WallpaperAdapter(WallpapersActivity activity, ArrayList items, int itemSize) {
		this.items = items;
		inflater = LayoutInflater.from(
			activity
		);
		this.itemSize = itemSize;
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}
	
	@Override
	public final long getItemId(int i) {
		return i;
	}
	
	@Override
	public final View getView(int i, View view, ViewGroup viewGroup) {
		ImageViewHolder viewHolder;
		if (view == null) {
			view = inflater.inflate(
				R.layout.test,
				viewGroup,
				false
			);
			viewHolder = new ImageViewHolder();
			ProgressBar progressBar = (ProgressBar) view.findViewById(
				R.id.pbar
			);
			viewHolder.image = (ImageView) view.findViewById(
				R.id.wall
			);
			view.setTag(
				viewHolder
			);
		} else {
			viewHolder = (ImageViewHolder) view.getTag();
		}
		viewHolder.image.setScaleType(
			ImageView.ScaleType.CENTER_CROP
		);
		// RelativeLayout params assume the image's parent in R.layout.test is a RelativeLayout.
		viewHolder.image.setLayoutParams(
			new RelativeLayout.LayoutParams(
				itemSize,
				itemSize
			)
		);
		// Glide ties the request to the view, so loading into a recycled cell replaces the request
		// left from its previous position.
		Glide.with(viewHolder.image).load(((WallpaperItem) items.get(i)).image).into(viewHolder.image);
		return view;
	}
}
