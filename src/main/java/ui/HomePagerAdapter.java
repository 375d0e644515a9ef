/*
 * Pager adapter for HomeActivity that always has two pages: a new SettingsFragment at position 0
 * and a new PlaceholderFragment at any other position.
 */
package ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zentenix.notification.app2023.iphone14.activites.HomeActivity;

import app.settings.PlaceholderFragment;
import app.settings.SettingsFragment;

/** Home's pages: settings first, then the placeholder page. */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public HomePagerAdapter(HomeActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new SettingsFragment() : new PlaceholderFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
