/*
 * Robolectric tests for the two app-picking screens: they register fake launcher apps, open each
 * screen, read or tap rows of its laid-out RecyclerView, and check what ends up in default
 * SharedPreferences. setUp adds two launcher entries and then counts every launcher activity the
 * package manager reports, and the row-count assertions compare against that count. The first test
 * seeds SELECTED_PKG and reads the saved result back through PackagePrefs.loadCallPackages. The
 * second seeds FILTER_PKG, reads the result through loadFilterPackages, and checks that the call
 * list is still empty.
 */
package com.zentenix.notification.app2023.iphone14.activites;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.entity.AppDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import wallpaper.PackagePrefs;

/** The two app lists: launcher apps listed once each, saved ones preselected, search, Save / Cancel. */
@RunWith(RobolectricTestRunner.class)
public class AppListsTest {
    /**
     * The Robolectric application's default preferences; each test writes its seed JSON here
     * before building the activity, so the stored selection is in place when the screen loads.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * Counted rather than assumed to be 2, because the package manager may report other launcher
     * entries besides the two added in setUp.
     */
    private int launcherCount;

    /** Registers a launcher activity pkg/.Main labelled label, as an installed app has. */
    static void addLauncher(String pkg, String label) {
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        // addActivityIfNotPresent hands back the existing ActivityInfo when the component is
        // already registered, so calling this twice for one package still leaves a single
        // activity.
        ActivityInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
        info.nonLocalizedLabel = label;
        // The MAIN action plus LAUNCHER category is what makes a launcher query, like the one in
        // setUp, return this activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, filter);
        } catch (Exception e) {
            // The shadow call declares a checked exception; wrapping it in an AssertionError lets
            // callers skip a throws clause, and a failure still fails the test.
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUp() {
        // Registered out of alphabetical order, so the row order checked later must come from
        // sorting and not from registration order.
        addLauncher("com.example.beta", "beta");
        addLauncher("com.example.alpha", "Alpha");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Flags 0: the result is every activity matching MAIN/LAUNCHER, which is the number of
        // rows each screen is expected to show.
        launcherCount = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).size();
    }

    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // RecyclerView creates child rows only after measure and layout; without these two calls
        // getChildCount() is 0. Only rows that fit in the 1000x5000 box are created, so the count
        // checks assume every app fits.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv;
    }

    /** Labels as the rows show them, top to bottom. */
    private static List<String> shown(Activity a) {
        RecyclerView rv = list(a);
        List<String> labels = new ArrayList<>();
        // getText() returns a CharSequence, and String.valueOf turns it into a String so list
        // equality compares text rather than span objects.
        for (int i = 0; i < rv.getChildCount(); i++) labels.add(String.valueOf(((TextView) rv.getChildAt(i).findViewById(R.id.app_label)).getText()));
        return labels;
    }

    private static void tapRow(Activity a, String label) {
        RecyclerView rv = list(a);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // The match is exact and case-sensitive: "alpha" would not find the row labelled
            // "Alpha".
            if (label.equals(((TextView) rv.getChildAt(i).findViewById(R.id.app_label)).getText().toString())) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        // Reached only when no laid-out row carries the label, for example when the search hides
        // it.
        fail(label + " not listed");
    }

    private static List<String> pkgs(List<AppDetail> apps) {
        // Sorted so the assertion does not depend on the order in which the screen stores its
        // selection.
        return apps.stream().map(d -> d.pkg).sorted().collect(Collectors.toList());
    }

    @Test // APPS, with the null-label path of the search
    public void appListShowsEachAppOncePreselectsSearchesAndSaves() {
        // Only beta is saved, as JSON with pkg and activityInfoName, so beta alone should come up
        // preselected.
        prefs.edit().putString("SELECTED_PKG", "{\"appDetailList\":[{\"pkg\":\"com.example.beta\",\"activityInfoName\":\"com.example.beta.Main\"}]}").apply();
        AppsListActivity a = Robolectric.buildActivity(AppsListActivity.class).setup().get();
        List<String> labels = shown(a);
        assertEquals(launcherCount, labels.size());
        // Comparing the size with the distinct count shows that no label appears twice.
        assertEquals(labels.size(), labels.stream().distinct().count());
        assertTrue(labels.indexOf("Alpha") < labels.indexOf("beta")); // sorted, ignoring case
        // The saved package is the only one marked selected; Alpha, not in the JSON, starts
        // unselected.
        assertEquals(List.of("com.example.beta"), a.appDetails.stream().filter(d -> d.isSelected).map(d -> d.pkg).collect(Collectors.toList()));

        EditText search = a.findViewById(R.id.search_edit_text);
        // Clearing every other label also keeps launcher entries outside this test out of the
        // search results below.
        a.appDetails.stream().filter(d -> !d.pkg.startsWith("com.example.")).forEach(d -> d.label = null); // a label-less entry never matches
        // "A" matches "Alpha" and also "beta", which contains a lowercase a, so the search is a
        // case-insensitive substring match.
        search.setText("A");
        assertEquals(List.of("Alpha", "beta"), shown(a));
        // "alp" lowers the result to Alpha alone; "beta" has no such substring.
        search.setText("alp");
        assertEquals(List.of("Alpha"), shown(a));
        // An empty query brings back the full list.
        search.setText("");
        assertEquals(launcherCount, shown(a).size());

        // Tapping Alpha selects it while beta stays selected from the seed, so Save should store
        // both packages.
        tapRow(a, "Alpha");
        a.findViewById(R.id.save_selection).performClick();
        assertTrue(a.isFinishing());
        assertEquals(List.of("com.example.alpha", "com.example.beta"), pkgs(PackagePrefs.loadCallPackages(a).appDetailList));
    }

    @Test // FILTER: empty saved list, Cancel stores nothing, Save stores what the island reads
    public void filterListCancelStoresNothingSaveStoresTheSelection() {
        // An explicit empty list, so the screen starts with nothing selected.
        String empty = "{\"appDetailList\":[]}";
        prefs.edit().putString("FILTER_PKG", empty).apply();
        AppsFilterListActivity a = Robolectric.buildActivity(AppsFilterListActivity.class).setup().get();
        assertEquals(launcherCount, shown(a).size());
        assertTrue(a.appDetails.stream().noneMatch(d -> d.isSelected));
        tapRow(a, "beta");
        // Cancel after a tap: the screen closes and the stored string must be unchanged, character
        // for character.
        a.findViewById(R.id.cancel_selection).performClick();
        assertTrue(a.isFinishing());
        assertEquals(empty, prefs.getString("FILTER_PKG", null));

        // A new activity is built because the first one is already finishing.
        a = Robolectric.buildActivity(AppsFilterListActivity.class).setup().get();
        tapRow(a, "beta");
        a.findViewById(R.id.save_selection).performClick();
        assertTrue(a.isFinishing());
        // Save writes only the filter list; the call list (SELECTED_PKG) must stay empty.
        assertEquals(List.of("com.example.beta"), pkgs(PackagePrefs.loadFilterPackages(RuntimeEnvironment.getApplication()).appDetailList));
        assertTrue(PackagePrefs.loadCallPackages(RuntimeEnvironment.getApplication()).appDetailList.isEmpty());
    }
}
