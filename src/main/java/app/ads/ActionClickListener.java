/*
 * Routes clicks from many unrelated views through one listener: the constructor stores a target
 * object and an action code, and onClick casts the target to the type that code expects and runs
 * that action. The actions dismiss a dialog, run manual tests of edge lighting, the face ID
 * animation and call detection, hand clicks to ad views, open a store page, clear a search field,
 * toggle an animator, and show or hide a password. The code and the target must match, because a
 * wrong pairing fails with a ClassCastException when the view is clicked.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.applovin.impl.e1_2;
import com.applovin.impl.o1_2;
import com.applovin.impl.w1_2;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.activites.EdgeLightingSettingsActivity;
import com.zentenix.notification.app2023.iphone14.activites.FaceIDSettingsActivity;
import com.zentenix.notification.app2023.iphone14.activites.HomeActivity;

import app.listeners.TestCallRunnable;
import app.overlay.EdgeLightingManager;
import app.settings.SettingsFragment;
import app.logging.CallLogger;
import textfield.PasswordToggleHolder;
import textfield.SearchInputHolder;
import textfield.ToggleAnimator;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * action picks the switch branch and target is cast inside it, so target must be the type that
     * branch names; any code above 10 falls through to the password toggle.
     */
    public final int action; public final Object target;
    public ActionClickListener(Object target, int action) { this.action = action; this.target = target; }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                ((Dialog) target).dismiss();
            }
            case 1 -> { // Edge Lighting Test Button
                EdgeLightingSettingsActivity activity = (EdgeLightingSettingsActivity) target; // Test edge lighting manually
                // The checks run in order, the feature switch first and then the overlay
                // permission, so the user is sent to the overlay settings only once the feature is
                // on.
                if (!CallLogger.isEdgeLightingEnabled(activity)) Toast.makeText(activity, "Enable edge lighting first", Toast.LENGTH_SHORT).show();
                else if (!Settings.canDrawOverlays(activity)) {
                    Toast.makeText(activity, "System alert window permission required for edge lighting", Toast.LENGTH_LONG).show();
                    // The package: URI opens the overlay permission screen for this app rather
                    // than the general list; the test does not run on this click, so the user must
                    // tap again after granting it.
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
                } else {
                    EdgeLightingManager manager = activity.lightingManager;
                    // The overlay starts only if the manager's own context also reports the
                    // feature enabled, but the success toast is shown either way.
                    if (CallLogger.isEdgeLightingEnabled(manager.context)) {
                        manager.overlay.startEdgeLighting();
                    }
                    Toast.makeText(activity, "Edge lighting test activated!", Toast.LENGTH_SHORT).show();
                }
            }
            case 2 -> { // Face ID Test Button
                FaceIDSettingsActivity activity = (FaceIDSettingsActivity) target; // Test face ID animation manually
                // The preference defaults to false, so with no saved value the button only asks
                // the user to enable the feature.
                if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("face_id_animation_enabled", false))
                    Toast.makeText(activity, activity.getString(R.string.enable_face_id_first), Toast.LENGTH_SHORT).show();
                else if (!Settings.canDrawOverlays(activity)) {
                    Toast.makeText(activity, activity.getString(R.string.system_overlay_permission_is_required_for_this_feature), Toast.LENGTH_LONG).show();
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
                } else {
                    activity.animationController.playAnimation();
                    Toast.makeText(activity, activity.getString(R.string.face_id_animation_test_started), Toast.LENGTH_SHORT).show();
                }
            }
            case 3 -> { // Test button click handler
                HomeActivity activity = (HomeActivity) target;
                Log.d("TestButton", "🧪 TEST BUTTON CLICKED - Testing DirectCallDetectionService");
                try {
                    Log.d("TestButton", "📞 Testing DirectCallDetectionService manually");
                    // Two runnables are queued on a Handler for the clicking thread, variant 0
                    // after 500 ms and variant 1 after 2000 ms, a 1.5 s gap; the catch covers only
                    // the scheduling, not errors thrown later when they run.
                    new Handler().postDelayed(new TestCallRunnable(activity, 0), 500);
                    new Handler().postDelayed(new TestCallRunnable(activity, 1), 2000);
                } catch (Exception e) { Log.e("TestButton", "❌ Error in test button click", e); }
            }
            // Codes 4 to 6 and 8 pass the target and the clicked view to a static method of the
            // target's class.
            case 4 -> e1_2.g((e1_2) target, view);
            case 5 -> o1_2.a((o1_2) target, view);
            case 6 -> w1_2.k((w1_2) target, view);
            case 7 -> {
                SettingsFragment fragment = (SettingsFragment) target;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the developer's Play Store page through an ACTION_VIEW intent started from
                // the fragment.
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                fragment.startActivity(intent);
            }
            case 8 -> MaxNativeAdView.b((MaxNativeAd) target, view);
            case 9 -> {
                SearchInputHolder holder = (SearchInputHolder) target;
                // With no input view the click does nothing; otherwise refresh runs after the
                // clear, whether or not getText returned text.
                if (holder.input != null) {
                    Editable text = holder.input.getText();
                    if (text != null) text.clear();
                    holder.refresh();
                }
            }
            case 10 -> ((ToggleAnimator) target).toggle();
            default -> { // PasswordToggleHolder
                PasswordToggleHolder holder = (PasswordToggleHolder) target;
                if (holder.passwordField != null) {
                    // The caret position is saved because swapping the transformation method can
                    // move the selection; restoring it keeps the cursor in place, and a negative
                    // value, meaning no selection, is skipped.
                    int selectionEnd = holder.passwordField.getSelectionEnd();
                    // A masked field is unmasked by clearing the method, and any other state,
                    // including no method at all, gets the password mask.
                    if (holder.passwordField != null && (holder.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod)) holder.passwordField.setTransformationMethod(null);
                    else holder.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) holder.passwordField.setSelection(selectionEnd);
                    holder.refresh();
                }
            }
        }
    }
}
