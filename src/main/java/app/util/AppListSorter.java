package app.util;

import com.zentenix.notification.app2023.iphone14.entity.AppDetail;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Sorts app entries by label, ignoring case; null entries and null labels go last.
 */
public final class AppListSorter {
    public static ArrayList<AppDetail> sort(ArrayList<AppDetail> apps) {
        ArrayList<AppDetail> sorted = new ArrayList<>(apps);
        sorted.sort(Comparator.nullsLast(Comparator.comparing((AppDetail a) -> a.label, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER))));
        return sorted;
    }
}
