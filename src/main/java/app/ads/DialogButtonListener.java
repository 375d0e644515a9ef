/*
 * Handles the two buttons of a splash-screen dialog: code 0 closes it and starts loading ads
 * again, and any other code closes it and finishes the activity. In both branches the dialog is
 * dismissed first, so it is not left showing over an activity that is finishing or reloading.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;

public final class DialogButtonListener implements View.OnClickListener {
    public final SplashLaunchActivity activity;
    public final Dialog dialog;
    public final int action;
    public DialogButtonListener(SplashLaunchActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> { // Retry-button
                dialog.dismiss();
                activity.loadAds();
            }
            default -> { // Exit-button
                dialog.dismiss();
                activity.finish();
            }
        }
    }
}
