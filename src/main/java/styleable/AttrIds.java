/*
 * Two constant arrays of attribute ids, kept in this order. The fields expose the arrays
 * themselves, not copies.
 */
package styleable;

public abstract class AttrIds {
    public static final int[] primaryAttrs = new int[] {
        2130903649,
        2130904023
    };
    public static final int[] secondaryAttrs = new int[] {
        16842931,
        2130903661,
        2130903662,
        2130903663,
        2130903708,
        2130903717,
        2130903718
    };
}
