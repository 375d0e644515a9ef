/*
 * Shows a short toast with the outcome of a wallpaper save or set, built from the helper's
 * context: mode 0 reports a failed save, 1 a successful set, any other value a failed set.
 */
package wallpaper;

import android.content.Context;
import android.widget.Toast;

import app.animation.DisplayHelper;

import com.zentenix.notification.app2023.iphone14.R;

public final class ResultToastTask implements Runnable {
	public final int mode;
	public final DisplayHelper helper;
	
	public ResultToastTask(DisplayHelper helper, int mode) {
		this.mode = mode;
		this.helper = helper;
	}
	
	@Override
	public final void run() {
		switch (mode) {
			case 0:
			// helper.context must be a Context, or this cast fails.
			Context context = (Context) helper.context;
			Toast.makeText(
				context,
				context.getString(
					R.string.wallpaper_save_failed
				),
				Toast.LENGTH_SHORT
			).show();
			break;
			case 1:
			context = (Context) helper.context;
			Toast.makeText(
				context,
				context.getString(
					R.string.wallpaper_set_success
				),
				Toast.LENGTH_SHORT
			).show();
			break;
			default:
			context = (Context) helper.context;
			Toast.makeText(
				context,
				context.getString(
					R.string.wallpaper_set_failed
				),
				Toast.LENGTH_SHORT
			).show();
			break;
		}
	}
}
