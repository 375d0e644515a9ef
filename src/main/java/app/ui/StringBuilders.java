package app.ui;

public final class StringBuilders {
    /**
     * A StringBuilder holding first then second, for callers to append to.
     */
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
