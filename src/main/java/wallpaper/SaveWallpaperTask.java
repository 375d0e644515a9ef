/*
 * Performs one wallpaper action on the FullScreenViewActivity's bitmap, chosen by mode, and posts
 * every user-visible follow-up back with runOnUiThread: mode 0 sets it as the device wallpaper,
 * mode 1 inserts it into MediaStore and hands its URI on, mode 2 runs a helper over it, and any
 * other mode writes a JPEG to the public Pictures folder. Results reach the user through
 * ResultToastTask, ToastTask or DelayedActionTask, and DismissTask closes the shared progress
 * dialog.
 */
package wallpaper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.animation.DisplayHelper;
import common.DelayedActionTask;

import com.zentenix.notification.app2023.iphone14.background.FullScreenViewActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public final class SaveWallpaperTask implements Runnable {
	/**
	 * Fixed per instance; DismissTask and ToastTask read dialog and activity back from this
	 * object.
	 */
	public final int mode;
	public final FullScreenViewActivity activity;
	public final ProgressDialog dialog;
	
	public SaveWallpaperTask(FullScreenViewActivity activity, ProgressDialog dialog, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		switch (mode) {
			case 0:
			DisplayHelper helper = activity.helper;
			Bitmap bitmap = activity.bitmap;
			Context context = (Context) helper.context;
			DisplayHelper.prepareBitmap(
				context,
				bitmap
			);
			try {
				WallpaperManager manager = WallpaperManager.getInstance(context);
				manager.setBitmap(bitmap);
				((Activity) context).runOnUiThread(
					new ResultToastTask(
						helper,
						1
					)
				);
			} catch (Exception exception) {
				exception.printStackTrace();
				((Activity) context).runOnUiThread(
					new ResultToastTask(
						helper,
						2
					)
				);
			}
			// Posted after both success and failure, so the dialog closes either way.
			activity.runOnUiThread(
				new DismissTask(0, this)
			);
			break;
			
			case 1:
			try {
				activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
				String imageUrl = MediaStore.Images.Media.insertImage(activity.getContentResolver(), activity.bitmap, "Title", null);
				// insertImage returns null when the insert fails; ToastTask dismisses the dialog
				// itself in both failure paths.
				if (imageUrl != null) {
					Uri imageUri = Uri.parse(imageUrl);
					activity.runOnUiThread(
						new DelayedActionTask(
							1,
							this,
							imageUri
						)
					);
				} else {
					activity.runOnUiThread(
						new ToastTask(this,
							0
						)
					);
				}
			} catch (Exception exception) {
				activity.runOnUiThread(
					new ToastTask(this,
						1
					)
				);
			}
			break;
			
			case 2:
			DisplayHelper.processBitmap(activity.bitmap);
			activity.runOnUiThread(
				new DismissTask(1, this)
			);
			break;
			
			default:
			helper = activity.helper;
			bitmap = activity.bitmap;
			context = (Context) helper.context;
			// The folder name comes from the gallery_name preference, defaulting to Awesome
			// Wallpapers, which needs helper.preferences built as a SharedPreferences-backed
			// PackagePrefs.
			File folder = new File(
				Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_PICTURES
				),
				((SharedPreferences) ((PackagePrefs) helper.preferences).prefs).getString(
					"gallery_name",
					"Awesome Wallpapers"
				)
			);
			folder.mkdirs();
			// Names are Wallpaper- plus a random number from 0 to 9999, e.g. 4213 gives
			// Wallpaper-4213.jpg, so a repeat draw replaces an earlier file.
			File file = new File(
				folder,
				"Wallpaper-" + new Random().nextInt(10000) + ".jpg"
			);
			if (file.exists()) {
				file.delete();
			}
			try (FileOutputStream stream = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
				stream.flush();
				stream.close();
				((Activity) context).runOnUiThread(
					new DelayedActionTask(
						2,
						helper,
						file
					)
				);
			} catch (Exception exception) {
				exception.printStackTrace();
				((Activity) context).runOnUiThread(
					new ResultToastTask(
						helper,
						0
					)
				);
			}
			activity.runOnUiThread(
				new DismissTask(2, this)
			);
			break;
		}
	}
}
