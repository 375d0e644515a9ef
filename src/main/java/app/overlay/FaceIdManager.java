/*
 * Shows the Face ID animation in a small overlay window at the top centre of the screen. One
 * lazily created manager holds the window manager, a main-thread Handler, and the current overlay
 * view with its layout parameters. startDetection is reached directly or through playAnimation. It
 * checks the enabled preference and the isDetecting flag, then either reuses sharedView or removes
 * any old overlay and adds a fresh 180 by 60 dp view. Finally it posts a FaceIdStartTask 100 ms
 * later. alignWithZenteNix reapplies the same position and size to a view that is already added.
 */
package app.overlay;

import app.compat.TelecomHelper;

import app.tasks.FaceIdStartTask;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zentenix.notification.app2023.iphone14.views.FaceIDAnimationView;

import java.util.Random;

/**
 * Face ID Manager - shows the Face ID animation overlay
 * aligned with the Dynamic Island
 */
public final class FaceIdManager {

    public static FaceIdManager instance;
    public final Context context;
    public final WindowManager windowManager;
    public final Handler handler;

    public FaceIDAnimationView faceIdView;
    public WindowManager.LayoutParams layoutParams;
    /**
     * True only after addView succeeded or a visible sharedView was reused; alignWithZenteNix does
     * nothing while it is false.
     */
    public boolean isViewShown = false;
    /**
     * Once set, it blocks further starts until it is set back to false; in this class that happens
     * only when no view could be created.
     */
    public boolean isDetecting = false;

    // View that is reused when it is already on screen
    public FaceIDAnimationView sharedView;

    public final Random random = new Random();

    public FaceIdManager(Context context) {
        this.context = context.getApplicationContext();
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Bound to the main looper, so the posted start task runs on the UI thread whichever
        // thread calls startDetection.
        this.handler = new Handler(Looper.getMainLooper());
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public static synchronized FaceIdManager getInstance(Context context) {
        if (instance == null) {
            instance = new FaceIdManager(context);
        }
        return instance;
    }

    /**
     * Returns early when a sharedView is in use, or when no overlay has been added yet, because
     * there are no parameters of its own to update.
     */
    public final void alignWithZenteNix() {
        if (sharedView != null) {
            return;
        }

        if (layoutParams == null || !isViewShown)
            return;

        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layoutParams.y = dpToPx(20);

        layoutParams.width = dpToPx(180);
        layoutParams.height = dpToPx(60);

        try {
            windowManager.updateViewLayout(faceIdView, layoutParams);
            Log.d("FaceIDManager", "Face ID view aligned with Dynamic Island");
        } catch (Exception e) {
            Log.e("FaceIDManager", "Error aligning Face ID view with Dynamic Island", e);
        }
    }

    /**
     * Example: at density 2.75, 180 dp becomes 495 px, 60 dp becomes 165 px and 20 dp becomes 55
     * px.
     */
    public final int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    // ============================================
    // DETECTION AND ANIMATION CONTROL
    // ============================================

    // The settings screen's test button plays the same overlay as a notification does.
    public final void playAnimation() {
        startDetection();
    }

    public final void startDetection() {
        // Defaults to false, so the animation stays off until the preference is turned on.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("face_id_animation_enabled", false)) {
            Log.d("FaceIDManager", "Face ID animation is disabled in settings");
            return;
        }
        if (this.isDetecting) {
            Log.d("FaceIDManager", "Face ID detection already active");
            return;
        }
        Log.d("FaceIDManager", "Starting Face ID detection");
        this.isDetecting = true;
        FaceIDAnimationView targetView = this.sharedView;
        // A shared view is reused only if it exists and isShown() is true, meaning it is attached
        // and it and all its ancestors are visible; otherwise a new overlay is built.
        if (targetView == null || !targetView.isShown()) {
            this.sharedView = null;
            this.isViewShown = false;
            FaceIDAnimationView oldView = this.faceIdView;
            if (oldView != null) {
                // Failures are ignored because removeView throws when the view is no longer
                // attached, and the old reference is dropped either way.
                try {
                    this.windowManager.removeView(oldView);
                } catch (Exception unused) {
                }
                this.faceIdView = null;
                this.isViewShown = false;
            }
            try {
                FaceIDAnimationView newView = new FaceIDAnimationView(context);
                this.faceIdView = newView;
                // Added as GONE so nothing appears on screen until the delayed start task runs.
                newView.setVisibility(View.GONE);
                int sdk = Build.VERSION.SDK_INT;
                // API 26 and later require TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
                this.layoutParams = new WindowManager.LayoutParams(dpToPx(180), dpToPx(60),
                        sdk >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        PixelFormat.TRANSLUCENT);
                this.layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                this.layoutParams.y = dpToPx(20);
                if (sdk >= Build.VERSION_CODES.P) {
                    TelecomHelper.applyCutoutMode(this.layoutParams);
                }
                // addView can throw, for example without overlay permission; the catch then leaves
                // faceIdView null so the check below aborts the start.
                this.windowManager.addView(this.faceIdView, this.layoutParams);
                this.isViewShown = true;
                Log.d("FaceIDManager", "Face ID view initialized and added to window manager");
            } catch (Exception e) {
                Log.e("FaceIDManager", "Error initializing Face ID view", e);
                this.isViewShown = false;
                this.faceIdView = null;
            }
            targetView = this.faceIdView;
        } else {
            this.isViewShown = true;
            // The reused view is hidden here too, so both paths hand a GONE view to the start
            // task.
            this.sharedView.setVisibility(View.GONE);
        }
        if (targetView == null) {
            Log.e("FaceIDManager", "Face ID view is null; cannot start animation");
            // Clearing the flag lets a later call retry instead of being blocked as already
            // active.
            this.isDetecting = false;
        } else {
            // Mode 2 and the 100 ms delay are passed as is to FaceIdStartTask, together with this
            // manager and the chosen view.
            this.handler.postDelayed(new FaceIdStartTask(2, this, targetView), 100L);
        }
    }
}
