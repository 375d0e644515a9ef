// Stand-in for Kotlin's listOf as the dhaval2404 ImagePicker uses it (renamed): a fixed list of the items.
package collections;

public final class CollectionsUtil {
    public static <T> java.util.List<T> listOf(T[] items) { return java.util.Arrays.asList(items); }
}
