/*
 * Routes a click to one of ten actions, chosen by the kind fixed at construction, casting the
 * untyped target to the class that action needs. The actions are: finishing the help screen,
 * forwarding to the permissions screen and to the accessibility service, finishing through a zzm
 * target, toggling a calendar between day and year selection, handling a start-side drawer,
 * sending a dialog's button messages, performing a navigation menu item, closing a bottom sheet
 * and collapsing a toolbar's expanded action view. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package app.listeners;

import android.os.Message;
import android.view.Gravity;
import android.view.View;

import toolbar.Toolbar;
import drawer.DrawerLayout;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.activites.HelpActivity;
import com.zentenix.notification.app2023.iphone14.activites.PermissionsActivity;
import com.zentenix.notification.app2023.iphone14.services.MAccessibilityService;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.material.datepicker.l_2;

import compat.DrawerHolder;
import compat.PopupMessageHolder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;
import navbar.NavBarMenuView;
import navmenu.NavMenuView;
import sheet.BottomSheetHost;
import toolbar.ToolbarMenuHolder;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Message message;
        switch (this.kind) {
            case 0:
                ((HelpActivity) this.target).finish();
                return;
            case 1:
                ((PermissionsActivity) this.target).onPermissionButtonClick(view);
                return;
            case 2:
                ((MAccessibilityService) this.target).onOverlayClick();
                return;
            case 3:
                zzm fullScreenDialog = (zzm) this.target;
                fullScreenDialog.v = 2;
                fullScreenDialog.a.finish();
                return;
            case 4:
                l_2 materialCalendar = (l_2) this.target;
                // A mode of 2 switches to 1 with a day-selection announcement, and a mode of 1
                // switches to 2 with a year-selection announcement. Any other value leaves the
                // target unchanged. Each announcement is spoken through a different field of the
                // target.
                int currentMode = materialCalendar.a0;
                if (currentMode == 2) {
                    materialCalendar.Q(1);
                    materialCalendar.d0.announceForAccessibility(materialCalendar.l(R.string.mtrl_picker_toggled_to_day_selection));
                    return;
                } else if (currentMode == 1) {
                    materialCalendar.Q(2);
                    materialCalendar.c0.announceForAccessibility(materialCalendar.l(R.string.mtrl_picker_toggled_to_year_selection));
                    return;
                } else {
                    return;
                }
            case 5:
                DrawerLayout drawerLayout = ((DrawerHolder) this.target).drawerLayout;
                int drawerLockMode = drawerLayout.g(Gravity.START);
                View drawerView = drawerLayout.e(Gravity.START);
                boolean drawerOpen = drawerView != null ? DrawerLayout.p(drawerView) : false;
                // If p reports the start view as open and the lock mode from g is not 2, c() is
                // called. Otherwise a lock mode of 1 ends the click, and any other mode passes the
                // start view to q(). For example, mode 1 with an open view goes to c(), while mode
                // 2 with an open view goes to q().
                if (drawerOpen && drawerLockMode != 2) {
                    drawerLayout.c();
                    return;
                } else if (drawerLockMode == 1) {
                    return;
                } else {
                    // The start view is looked up again instead of reusing drawerView. If there is
                    // no such view, the click fails with IllegalArgumentException naming the
                    // gravity.
                    View drawerView2 = drawerLayout.e(Gravity.START);
                    if (drawerView2 == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(Gravity.START));
                    }
                    drawerLayout.q(drawerView2);
                    return;
                }
            case 6:
                PopupMessageHolder alertController = (PopupMessageHolder) this.target;
                // The clicked view is matched to one of the three buttons, and that button's
                // stored message is copied, if it has one. Message.obtain makes a copy, so the
                // stored template can be sent again on a later click.
                if (view == alertController.firstButton && alertController.firstButtonMessage != null) {
                    message = Message.obtain(alertController.firstButtonMessage);
                } else if (view == alertController.secondButton && alertController.secondButtonMessage != null) {
                    message = Message.obtain(alertController.secondButtonMessage);
                } else if (view != alertController.thirdButton || alertController.thirdButtonMessage == null) {
                    message = null;
                } else {
                    message = Message.obtain(alertController.thirdButtonMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Whichever button was pressed, message code 1 carrying the dialog is sent to the
                // handler after any button message.
                alertController.handler.obtainMessage(1, alertController.dialog).sendToTarget();
                return;
            case 7:
                // The clicked view must be a MenuView.ItemView here. Its item data may be null, and
                // only the checking step below guards against that.
                MenuItemImpl itemData = ((MenuView.ItemView) view).getItemData();
                // performAction runs with flags 0, and its result decides the checking. A
                // checkable item is checked when the action was not handled, or when the item is
                // already checked afterwards.
                NavMenuView navigationView = (NavBarMenuView) this.target;
                boolean result = navigationView.menuWrapper.menu.performAction(itemData, navigationView.presenter, 0);
                if (itemData != null && itemData.isCheckable() && (!result || itemData.isChecked())) {
                    navigationView.setCheckedItem(itemData);
                    return;
                }
                return;
            case 8:
                ((BottomSheetHost) this.target).close();
                return;
            default:
                MenuItemImpl expandedItem;
                Toolbar toolbar = (Toolbar) this.target;
                // A null M, or a holder whose expandedItem is null, makes the click do nothing;
                // otherwise the expanded item's action view is collapsed.
                ToolbarMenuHolder menuHolder = toolbar.M;
                if (menuHolder == null) {
                    expandedItem = null;
                } else {
                    expandedItem = menuHolder.expandedItem;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
        }
    }
}
