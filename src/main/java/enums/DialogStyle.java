package enums;

/**
 * Dialog styles kept as ints: a stored style is its ordinal + 1, and 0 means "no style".
 */
public final class DialogStyle {

    public static int ordinal(int style) {
        return style - 1;
    }

    /** One slot per constant of an enum with count constants; callers use only its length. */
    public static int[] values(int count) {
        return new int[count];
    }
}
