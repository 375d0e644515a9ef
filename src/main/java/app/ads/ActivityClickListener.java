/*
 * Click handler tied to a SplashLaunchActivity, where the kind fixed at construction picks the
 * action: kind 0 opens StartActivity, and every other kind fires a VIEW intent limited to one
 * browser package. The splash activity is the Context for both launches.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;
import com.zentenix.notification.app2023.iphone14.activites.StartActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final SplashLaunchActivity activity;

    public ActivityClickListener(SplashLaunchActivity splashLaunchActivity, int kind){
        this.kind = kind;
        activity = splashLaunchActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        switch (this.kind) {
            case 0:
                ProgressDialog progressDialog = SplashLaunchActivity.progressDialog;
                // The component is named through the application context, but the activity starts
                // it, so no new-task flag is needed.
                context.startActivity(new Intent(context.getApplicationContext(), StartActivity.class));
                break;
            // Any kind other than 0 lands here, negative values included.
            default:
                ProgressDialog splashDialog = SplashLaunchActivity.progressDialog;

                final Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(""));
                // If that package is missing, startActivity throws ActivityNotFoundException, and
                // the tap does nothing.
                viewIntent.setPackage("com.android.chrome");
                try {
                    context.startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            break;
        }
    }
}
