/*
 * Index constants give each attribute's position in the FilterMenuLayout array, so
 * styled-attribute lookups can read values by name. Each index must equal the position of its
 * attribute in the array. For example, fm_sweepAngle sits at position 10, the eleventh and last
 * entry.
 */
package unnamed;

import eu.galsano.ubktouch.R;

public abstract class FilterMenuAttrs {
    public static final int FilterMenuLayout_fm_centerBottom = 0;
    public static final int FilterMenuLayout_fm_centerHorizontal = 1;
    public static final int FilterMenuLayout_fm_centerLeft = 2;
    public static final int FilterMenuLayout_fm_centerRight = 3;
    public static final int FilterMenuLayout_fm_centerTop = 4;
    public static final int FilterMenuLayout_fm_centerVertical = 5;
    public static final int FilterMenuLayout_fm_collapsedRadius = 6;
    public static final int FilterMenuLayout_fm_expandedRadius = 7;
    public static final int FilterMenuLayout_fm_primaryColor = 8;
    public static final int FilterMenuLayout_fm_primaryDarkColor = 9;
    public static final int FilterMenuLayout_fm_sweepAngle = 10;
    /**
     * Reordering or inserting entries here without renumbering the index constants above makes
     * every lookup after the change read the wrong attribute.
     */
    public static final int[] FilterMenuLayout = {R.attr.fm_centerBottom, R.attr.fm_centerHorizontal, R.attr.fm_centerLeft, R.attr.fm_centerRight, R.attr.fm_centerTop, R.attr.fm_centerVertical, R.attr.fm_collapsedRadius, R.attr.fm_expandedRadius, R.attr.fm_primaryColor, R.attr.fm_primaryDarkColor, R.attr.fm_sweepAngle};
}
