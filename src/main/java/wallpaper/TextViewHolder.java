/*
 * Caches a category row's TextView in the view tag for reuse.
 */
package wallpaper;

import android.widget.TextView;

public final class TextViewHolder {
	public TextView text;
}
