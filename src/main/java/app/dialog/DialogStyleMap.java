/*
 * Filled once at class load, styleOrder sends indices 0, 1 and 2 to cases 1, 2 and 3, which
 * DialogBuilder turns into its three themes.
 */
package app.dialog;

import enums.DialogStyle;

// Maps style ordinals to the theme cases used by DialogBuilder
public abstract class DialogStyleMap {
    /**
     * Sized by the array DialogStyle.values(3) returns; entries past index 2 stay 0 and land in
     * DialogBuilder's default branch.
     */
    public static final int[] styleOrder = new int[DialogStyle.values(3).length];

    static {
        try {
            styleOrder[0] = 1;
        } catch (NoSuchFieldError unused) {
        }

        try {
            styleOrder[1] = 2;
        } catch (NoSuchFieldError unused) {
        }

        try {
            styleOrder[2] = 3;
        } catch (NoSuchFieldError unused) {
        }

        int[] secondaryOrder = new int[DialogStyle.values(5).length];
        secondaryOrder[1] = 1;
        secondaryOrder[0] = 2;
        secondaryOrder[3] = 3;
        secondaryOrder[2] = 4;

        try {
            secondaryOrder[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
