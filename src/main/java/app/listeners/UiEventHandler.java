package app.listeners;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;

import menu.ActionMenuView;

import appbar.ToolbarMenuHost;
import app.dialog.DialogAction;
import com.zentenix.notification.app2023.iphone14.activites.PermissionsActivity;
import com.zentenix.notification.app2023.iphone14.services.NotificationService;
import sheet.BottomSheetBehavior;

import androidx.core.graphics.Insets;

import com.google.android.material.internal.ViewUtils;
import insets.InsetsApplyListener;

import menu.MenuCallback;
import menu.MenuPopup;

import tasks.MessageCallback;
import tasks.PendingTask;

import text.DirectionAlgorithm;

import view.InsetsCompat;
import view.InsetsImpl;

/**
 * The type of host depends on the method used: ToolbarMenuHost for the menu callbacks,
 * DirectionAlgorithm or null for isRtl, BottomSheetBehavior for insets, PermissionsActivity
 * for onAction and Handler for dispatch.
 */
public final class UiEventHandler implements DialogAction, InsetsApplyListener, MenuCallback {
    public final Object host;
    public boolean busy;

    public UiEventHandler(Object host) {
        this.host = host;
    }

    public UiEventHandler() {
        // A main-looper Handler, which dispatch uses to post deferred tasks.
        this.host = new Handler(Looper.getMainLooper(), new MessageCallback(0));
    }

    public UiEventHandler(DirectionAlgorithm algorithm, boolean fallback) {
        this(algorithm);
        this.busy = fallback;
    }

    public UiEventHandler(Object host, boolean flag) {
        this.host = host;
        this.busy = flag;
    }

    @Override
    public void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing) {
        // busy blocks re-entry while the panel-closed callback runs, so a nested close does
        // nothing.
        if (!this.isBusy()) {
            this.busy = true;
            ActionMenuView menuView = ((ToolbarMenuHost) this.host).actionBar.toolbar.menuView;
            if (menuView != null) {
                androidx.appcompat.widget.b_2 actionMenuPresenter = menuView.t;
                if (actionMenuPresenter != null) {
                    actionMenuPresenter.h();
                    MenuPopup overflow = actionMenuPresenter.u;
                    if (overflow != null && overflow.isShowing()) {
                        overflow.popup.dismiss();
                    }
                }
            }
            ((ToolbarMenuHost) this.host).windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
            this.busy = false;
        }
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Returns true when the first decisive character in the first count chars is right-to-left,
     * false when it is left-to-right, and busy otherwise. It throws for null text, a negative
     * count or a count above the length.
     */
    public boolean isRtl(CharSequence text, int count) {
        if (text != null && count >= 0 && text.length() - count >= 0) {
            // With no algorithm, the fallback is returned without scanning.
            if (this.host == null) {
                return this.isBusy();
            }
            DirectionAlgorithm algorithm = (DirectionAlgorithm) this.host;
            algorithm.getClass();
            // 0 = strong right-to-left found, 1 = strong left-to-right found, 2 = still undecided
            int direction = 2;
            for (int index = 0; index < count && direction == 2; ++index) {
                // The loop stops at the first strong or embedding/override character.
                byte directionality = Character.getDirectionality(text.charAt(index));
                if (directionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                    direction = 1;
                } else if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    direction = 0;
                } else {
                    switch (directionality) {
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE: {
                            direction = 1;
                            continue;
                        }
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE: {
                            direction = 0;
                            continue;
                        }
                        default: {
                            direction = 2;
                            break;
                        }
                    }
                }
            }
            // For example, "abc" gives false and "123" gives busy, since digits are not decisive.
            return direction == 0 ? true : direction == 1 ? false : this.isBusy();
        }
        throw new IllegalArgumentException();
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        InsetsImpl compat = insets.impl;
        Insets systemBars = compat.getInsets(0x207);
        boolean isRtl = true;
        Insets gestureInsets = compat.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) this.host;

        behavior.w = systemBars.top;
        int layoutDirection = view.getLayoutDirection();
        // In RTL, start and end map to the right and left sides.
        if(layoutDirection != View.LAYOUT_DIRECTION_RTL) {
            isRtl = false;
        }
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        if(behavior.o) {
            behavior.v = insets.getBottomInset();
            bottomPadding = initialPadding.bottom + behavior.v;
        }
        if(behavior.p) {
            // In RTL with initial start 8, end 16 and a left inset of 0, the left padding becomes
            // 16.
            leftPadding = (isRtl ? initialPadding.end : initialPadding.start) + systemBars.left;
        }
        if(behavior.q) {
            rightPadding = (isRtl ? initialPadding.start : initialPadding.end) + systemBars.right;
        }
        // Assumes the view's layout params are MarginLayoutParams.
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        int marginsChanged = 0;
        if(behavior.s && margins.leftMargin != systemBars.left) {
            margins.leftMargin = systemBars.left;
            marginsChanged = 1;
        }
        if(behavior.t && margins.rightMargin != systemBars.right) {
            margins.rightMargin = systemBars.right;
            marginsChanged = 1;
        }
        if(behavior.u) {
            if(margins.topMargin != systemBars.top) {
                margins.topMargin = systemBars.top;
                marginsChanged = 1;
            }
        }

        // Layout params are reset only when a margin actually changed, which avoids a layout
        // request on every insets pass.
        if(marginsChanged != 0) {
            view.setLayoutParams(margins);
        }

        // Flagged sides start from the initial padding, so repeated passes don't add up. Top
        // padding and unflagged sides keep their current values.
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        if(this.busy) {
            behavior.m = gestureInsets.bottom;
        }

        if(behavior.o || this.busy) {
            behavior.J();
        }

        // The insets are passed on unchanged for children.
        return insets;
    }

    @Override
    public boolean onMenuOpened(MenuBuilder menu) {
        ((ToolbarMenuHost) this.host).windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        return true;
    }

    @Override
    public void onAction() {
        PermissionsActivity permissionsActivity = ((PermissionsActivity) this.host);
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            Bundle args = new Bundle();
            // The value has the form package/fully-qualified service class and is sent both as an
            // extra and inside the args bundle.
            String serviceComponent = permissionsActivity.activity.getPackageName() + "/" + NotificationService.class.getName();
            args.putString(":settings:fragment_args_key", serviceComponent);
            intent.putExtra(":settings:fragment_args_key", serviceComponent);
            intent.putExtra(":settings:show_fragment_args", args);
            permissionsActivity.startActivity(intent, ActivityOptions.makeCustomAnimation(permissionsActivity.activity, com.zentenix.notification.app2023.iphone14.R.anim.settings_enter, com.zentenix.notification.app2023.iphone14.R.anim.settings_exit).toBundle());
        }
        catch(Exception unused_ex) {
            Toast.makeText(permissionsActivity.activity, "Notification service activity not found.\nPlease grant permission manually", Toast.LENGTH_LONG).show();
        }
        // Stores the constructor flag whether or not the settings screen opened; it does not
        // record whether access was granted.
        PreferenceManager.getDefaultSharedPreferences(permissionsActivity.activity).edit().putBoolean("NOTIFICATION", this.busy).apply();
    }

    /**
     * Runs the task inline unless one is already running or deferral is forced. In those cases it
     * posts the task to the handler as message 1. A nested call from inside execute therefore
     * queues instead of recursing.
     */
    public synchronized void dispatch(PendingTask task, boolean defer) {
        if(this.isBusy() || defer) {
            Handler handler = (Handler)this.host;
            handler.obtainMessage(1, task).sendToTarget();
            return;
        }

        this.busy = true;
        task.execute();
        this.busy = false;
    }
}
