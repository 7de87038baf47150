/*
 * A plain mutable holder for three integer font settings, with no logic.
 */
package unnamed;

public final class FontStyleHolder {
    public int textStyle;
    public int fontFlags;
    public int weightValue;
}
