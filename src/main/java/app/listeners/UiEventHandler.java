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
import text.TextDirections;

import view.InsetsCompat;
import view.InsetsImpl;

/**
 * The type of host depends on the method used: ToolbarMenuHost for the menu callbacks,
 * DirectionAlgorithm or null for isLtrText, BottomSheetBehavior for insets, PermissionsActivity
 * for onAction and Handler for dispatch.
 */
public final class UiEventHandler implements DialogAction, InsetsApplyListener, MenuCallback {
    public final Object host;
    public boolean busy;

    public UiEventHandler(Object arg1) {
        this.host = arg1;
    }

    public UiEventHandler() {
        // A main-looper Handler, which dispatch uses to post deferred tasks.
        this.host = new Handler(Looper.getMainLooper(), new MessageCallback(0));
    }

    public UiEventHandler(DirectionAlgorithm arg1, boolean arg2) {
        this(arg1);
        this.busy = arg2;
    }

    public UiEventHandler(Object arg1, boolean arg2) {
        this.host = arg1;
        this.busy = arg2;
    }

    @Override
    public void onMenuClosed(MenuBuilder arg6, boolean arg7) {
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
            ((ToolbarMenuHost) this.host).windowCallback.onPanelClosed(108, arg6);
            this.busy = false;
        }
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Returns true when the first decisive character in the first arg7 chars is right-to-left,
     * false when it is left-to-right, and busy otherwise. It throws for null text, a negative
     * count or a count above the length.
     */
    public boolean isLtrText(CharSequence arg6, int arg7) {
        if (arg6 != null && arg7 >= 0 && arg6.length() - arg7 >= 0) {
            // With no algorithm, the fallback is returned without scanning.
            if (this.host == null) {
                return this.isBusy();
            }
            DirectionAlgorithm hostEnum = (DirectionAlgorithm) this.host;
            hostEnum.getClass();
            // 0 = strong right-to-left found, 1 = strong left-to-right found, 2 = still undecided
            int i = 2;
            for (int i2 = 0; i2 < arg7 && i == 2; ++i2) {
                // 0 is LEFT_TO_RIGHT, 1 and 2 are the right-to-left classes, 14/15 are LRE/LRO and
                // 16/17 are RLE/RLO. The loop stops at the first of these.
                byte directionality = Character.getDirectionality(arg6.charAt(i2));
                UiEventHandler directionalityEnum = TextDirections.DEFAULT_DETECTOR;
                if (directionality == 0) {
                    i = 1;
                } else if (directionality == 1 || directionality == 2) {
                    i = 0;
                } else {
                    switch (directionality) {
                        case 14: 
                        case 15: {
                            i = 1;
                            continue;
                        }
                        case 16: 
                        case 17: {
                            i = 0;
                            continue;
                        }
                        default: {
                            i = 2;
                            break;
                        }
                    }
                }
            }
            // For example, "abc" gives false and "123" gives busy, since digits are not decisive.
            return i == 0 ? true : i == 1 ? false : this.isBusy();
        }
        throw new IllegalArgumentException();
    }

    @Override
    public InsetsCompat onApplyInsets(View arg4, InsetsCompat arg5, ViewUtils.RelativePadding arg6) {
        InsetsImpl compat = arg5.impl;
        Insets systemBars = compat.getInsets(0x207);
        boolean z = true;
        Insets ime = compat.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) this.host;

        behavior.w = systemBars.top;
        int viewInitialTop = arg4.getLayoutDirection();
        // Layout direction 1 is RTL, where start and end map to the right and left sides.
        if(viewInitialTop != 1) {
            z = false;
        }
        int viewInitialBottomPadding = arg4.getPaddingBottom();
        int viewInitialLeftPadding = arg4.getPaddingLeft();
        int viewInitialRightPadding = arg4.getPaddingRight();
        if(behavior.o) {
            behavior.v = arg5.getBottomInset();
            viewInitialBottomPadding = arg6.bottom + behavior.v;
        }
        if(behavior.p) {
            // In RTL with initial start 8, end 16 and a left inset of 0, the left padding becomes
            // 16.
            viewInitialLeftPadding = (z ? arg6.end : arg6.start) + systemBars.left;
        }
        if(behavior.q) {
            viewInitialRightPadding = (z ? arg6.start : arg6.end) + systemBars.right;
        }
        // Assumes the view's layout params are MarginLayoutParams.
        ViewGroup.MarginLayoutParams viewInitialMargin = (ViewGroup.MarginLayoutParams)arg4.getLayoutParams();
        int leftMarginDiff = 0;
        if(behavior.s && viewInitialMargin.leftMargin != systemBars.left) {
            viewInitialMargin.leftMargin = systemBars.left;
            leftMarginDiff = 1;
        }
        if(behavior.t && viewInitialMargin.rightMargin != systemBars.right) {
            viewInitialMargin.rightMargin = systemBars.right;
            leftMarginDiff = 1;
        }
        if(behavior.u) {
            if(viewInitialMargin.topMargin != systemBars.top) {
                viewInitialMargin.topMargin = systemBars.top;
                leftMarginDiff = 1;
            }
        }

        // Layout params are reset only when a margin actually changed, which avoids a layout
        // request on every insets pass.
        if(leftMarginDiff != 0) {
            arg4.setLayoutParams(viewInitialMargin);
        }

        int i2 = viewInitialLeftPadding;

        // Flagged sides start from the initial padding, so repeated passes don't add up. Top
        // padding and unflagged sides keep their current values.
        arg4.setPadding(i2, arg4.getPaddingTop(), viewInitialRightPadding, viewInitialBottomPadding);
        if(this.busy) {
            behavior.m = ime.bottom;
        }

        if(behavior.o || this.busy) {
            behavior.J();
        }

        // The insets are passed on unchanged for children.
        return arg5;
    }

    @Override
    public boolean onMenuOpened(MenuBuilder arg1) {
        ((ToolbarMenuHost) this.host).windowCallback.onMenuOpened(108, arg1);
        return true;
    }

    @Override
    public void onAction() {
        PermissionsActivity permissionsActivity = ((PermissionsActivity) this.host);
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            Bundle bundle0 = new Bundle();
            // The value has the form package/fully-qualified service class and is sent both as an
            // extra and inside the args bundle.
            String notificationServicePackage = permissionsActivity.activity.getPackageName() + "/" + NotificationService.class.getName();
            bundle0.putString(":settings:fragment_args_key", notificationServicePackage);
            intent.putExtra(":settings:fragment_args_key", notificationServicePackage);
            intent.putExtra(":settings:show_fragment_args", bundle0);
            permissionsActivity.startActivity(intent, ActivityOptions.makeCustomAnimation(permissionsActivity.activity, com.zentenix.notification.app2023.iphone14.R.anim.settings_enter, com.zentenix.notification.app2023.iphone14.R.anim.settings_exit).toBundle());
        }
        catch(Exception unused_ex) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(permissionsActivity.activity, "Notification service activity not found.\nPlease grant permission manually", 1).show();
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
    public synchronized void dispatch(PendingTask arg4, boolean arg5) {
        if(this.isBusy() || arg5) {
            Handler handler0 = (Handler)this.host;
            handler0.obtainMessage(1, arg4).sendToTarget();
            return;
        }

        this.busy = true;
        arg4.execute();
        this.busy = false;
    }
}
