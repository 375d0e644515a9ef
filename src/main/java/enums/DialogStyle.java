package enums;

/**
 * Dialog styles kept as ints: a stored style is its ordinal + 1, and 0 means "no style".
 */
public final class DialogStyle {

    public static int ordinal(int style) {
        return style - 1;
    }

    /** The stored values 1..count of an enum with count constants. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
