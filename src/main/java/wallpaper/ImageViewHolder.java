/*
 * Caches a grid cell's ImageView in the view tag for reuse.
 */
package wallpaper;

import android.widget.ImageView;

public final class ImageViewHolder {
	public ImageView image;
}
