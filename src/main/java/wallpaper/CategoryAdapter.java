/*
 * Adapts a list of CategoryItem objects to an AdapterView, inflating one row per position and
 * showing each category name in a text view; recycled rows reuse a TextViewHolder kept in the view
 * tag.
 */
package wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.background.WallpapersCategoryActivity;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends BaseAdapter {
	public final List items;
	public final LayoutInflater inflater;
	
	/**
	 * The list is kept by reference, not copied, so later edits to it by the activity are what the
	 * adapter shows.
	 */
	public CategoryAdapter(WallpapersCategoryActivity activity, ArrayList items, int itemSize) {
		this.items = items;
		inflater = LayoutInflater.from(
			activity
		);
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
		// Row ids are just positions, so an id does not follow its item when the list changes.
		return i;
	}
	
	@Override
	public final View getView(int i, View view, ViewGroup viewGroup) {
		TextViewHolder textViewHolder;
		// Finding views only when inflating, and caching them in the tag, avoids repeated
		// findViewById calls on recycled rows.
		if (view == null) {
			view = inflater.inflate(
				R.layout.test,
				viewGroup,
				false
			);
			textViewHolder = new TextViewHolder();
			ProgressBar progressBar = (ProgressBar) view.findViewById(
				R.id.pbar
			);
			ImageView imageView = (ImageView) view.findViewById(
				R.id.wall
			);
			textViewHolder.text = (TextView) view.findViewById(
				R.id.text
			);
			view.setTag(
				textViewHolder
			);
		} else {
			textViewHolder = (TextViewHolder) view.getTag();
		}
		textViewHolder.text.setVisibility(View.VISIBLE);
		textViewHolder.text.setText(((CategoryItem) items.get(i)).name);
		return view;
	}
}
