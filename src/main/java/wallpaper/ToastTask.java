/*
 * Closes the owner's progress dialog, then shows a long toast for a failed MediaStore insert.
 */
package wallpaper;

import android.widget.Toast;

public final class ToastTask implements Runnable {
	public final int mode;
	public final SaveWallpaperTask owner;
	
	public ToastTask(SaveWallpaperTask owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		// The progress dialog is not cancelable, so it is dismissed here too.
		owner.dialog.dismiss();
		// Mode 0 is posted when insertImage returned null and any other mode when it threw, each
		// with its own message.
		switch (mode) {
			case 0:
			Toast.makeText(
				owner.activity.context,
				"File not found! try again.",
				Toast.LENGTH_LONG
			).show();
			break;
			
			default:
			Toast.makeText(
				owner.activity.context,
				"Some error occurred try again.",
				Toast.LENGTH_LONG
			).show();
			break;
		}
	}
}
