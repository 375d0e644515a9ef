/*
 * Dismisses a SaveWallpaperTask's progress dialog on the UI thread; mode 0 skips a finishing
 * activity and swallows dismiss errors, other modes dismiss unconditionally.
 */
package wallpaper;

public final class DismissTask implements Runnable {
	public final int mode;
	/**
	 * Must be a SaveWallpaperTask despite its declared type.
	 */
	public final Runnable target;
	
	public DismissTask(int mode, Runnable target) {
		this.mode = mode;
		this.target = target;
	}
	
	@Override
	public final void run() {
		switch (mode) {
			case 0:
			SaveWallpaperTask task = (SaveWallpaperTask) target;
			if (!task.activity.isFinishing()) {
				try {
					task.dialog.dismiss();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			break;
			case 1:
			((SaveWallpaperTask) target).dialog.dismiss();
			break;
			default:
			((SaveWallpaperTask) target).dialog.dismiss();
			break;
		}
	}
}
