package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.zentenix.notification.app2023.iphone14.activites.HomeActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import util.Logs;
import widget.PagerStateTracker;

/**
 * Page change callback whose behaviour depends on {@code kind}: 0 updates the home menu,
 * 1 notifies a state tracker, anything else forwards to a list of callbacks.
 */
public final class PageCallbackDispatcher extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    /**
     * kind selects the behaviour and fixes the type target must have: HomeActivity for 0,
     * PagerStateTracker for 1, and an ArrayList of OnPageChangeCallback otherwise. A mismatch fails
     * with ClassCastException on the first callback.
     */
    public PageCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Kind 0 ignores scroll-state changes; kind 1 marks its tracker inactive.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                ((PagerStateTracker) this.target).setActive(false);
                return;
            default:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    // The size is read once, so a callback added during this loop is not called in
                    // this pass.
                    for (int index = 0; index < size; index++) {
                        ((ViewPager2.OnPageChangeCallback) arrayList.get(index)).onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    private void dispatchEnd(int i) {
    }

    private void dispatchStart(int i2) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.target;
                // Unchecks the previously selected item, falling back to item 0 before any page
                // has been recorded.
                if (homeActivity.selectedMenuItem != null) {

                    homeActivity.selectedMenuItem.setChecked(false);
                } else {
                    homeActivity.bottomNavigation.getMenu().getItem(0).setChecked(false);
                }
                Logs.logValue(position, "onPageSelected: ", "page");
                // position is used directly as a menu index, so pager pages and bottom-menu items must
                // line up one to one.
                homeActivity.bottomNavigation.getMenu().getItem(position).setChecked(true);

                // Remembered so that the next call unchecks this item.
                homeActivity.selectedMenuItem = homeActivity.bottomNavigation.getMenu().getItem(position);
                return;
            case 2:
                break;
            default:
                return;
        }
        try {
            ArrayList arrayList = (ArrayList) this.target;
            int size = arrayList.size();
            for (int index = 0; index < size; index++) {
                ((ViewPager2.OnPageChangeCallback) arrayList.get(index)).onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        } catch (ConcurrentModificationException e2) {
            throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e2);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                ((PagerStateTracker) this.target).setActive(false);
                return;
            default:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((ViewPager2.OnPageChangeCallback) arrayList.get(index)).onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    /**
     * Kind 2 with an empty list, which forwards every callback to each list entry in order.
     */
    public PageCallbackDispatcher() {
        this.kind = 2;
        this.target = new ArrayList(3);
    }
}
