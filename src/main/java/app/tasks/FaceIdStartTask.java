/*
 * Starts one Face ID overlay run. It resets the view's flags and progress values, builds an
 * AnimatorSet of endlessly reversing 0-to-1 loops and stores it on the view, then schedules the
 * end of the scan on the manager's handler. The view and manager are shared with the per-frame
 * animation listeners and with the ending dispatcher.
 */
package app.tasks;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.call.ui.FaceIdAnimationListener;
import app.listeners.ActionDispatcher;
import app.overlay.FaceIdManager;

import com.zentenix.notification.app2023.iphone14.views.FaceIDAnimationView;

/**
 * Kind 2, posted by FaceIdManager.startDetection: shows the view, runs the scan (if the scan
 * effect is on) and glow loops, and after face_id_animation_duration posts ActionDispatcher 18,
 * which ends the scan with a result.
 */
public final class FaceIdStartTask implements Runnable {
    public final FaceIdManager manager;
    public final FaceIDAnimationView view;

    public FaceIdStartTask(int kind, FaceIdManager manager, FaceIDAnimationView view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public final void run() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(manager.context);
        view.setVisibility(View.VISIBLE);
        view.showing = view.animating = view.scanning = true;
        view.resultShown = false;
        // Every flag and progress value is reset before updateMorph. A run that follows an earlier
        // one then starts from an empty state instead of the last checkmark or glow.
        view.scanProgress = view.morphProgress = view.checkmarkProgress = view.glowProgress = 0f;
        view.updateMorph();
        AnimatorSet set = new AnimatorSet();
        // Loop mode 0, with a 1200 ms period, plays only while face_id_scan_effect is on (default
        // true). Loop mode 3, at 800 ms, plays either way.
        if (prefs.getBoolean("face_id_scan_effect", true)) set.playTogether(loop(0, 1200), loop(3, 800));
        else set.play(loop(3, 800));
        // The set is kept on the view because its loops repeat forever, and only code holding the
        // set can stop them.
        view.animatorSet = view.scanAnimatorSet = set;
        set.start();
        // The end is timed, not tied to the animators. With the default 2000 ms, the dispatcher
        // runs two seconds after start whatever phase the loops are in.
        manager.handler.postDelayed(new ActionDispatcher(manager, 18), prefs.getInt("face_id_animation_duration", 2000));
    }

    private ValueAnimator loop(int mode, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE makes each loop go 0 to 1 and back, so one full swing of the 800 ms loop takes
        // 1.6 s.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new FaceIdAnimationListener(view, mode));
        return animator;
    }
}
