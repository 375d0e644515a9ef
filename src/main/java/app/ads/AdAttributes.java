/*
 * Holds one static single-entry array of attribute resource ids.
 */
package app.ads;

public abstract class AdAttributes {
    public static final int[] attributeIds = new int[]{2130969722};
}
