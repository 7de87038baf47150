/*
 * Two alignment choices, anchored or fixed; this enum defines no behaviour for either.
 */
package unnamed;

public enum AlignMode {
    ALIGN_ANCHOR,
    ALIGN_FIXED
}
