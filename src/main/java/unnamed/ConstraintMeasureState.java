/*
 * Mutable holder of per-axis measuring inputs and results for a ConstraintWidget: dimension
 * behaviours, sizes, wrap flags and match counts, with no logic of its own.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class ConstraintMeasureState {
    public boolean useHorizontalWrap;
    public boolean useVerticalWrap;
    public int verticalDimension;
    public int measuredValue;
    public int verticalMatchCount;
    public ConstraintWidget.DimensionBehaviour verticalBehaviour;
    public int horizontalMatchCount;
    public ConstraintWidget.DimensionBehaviour horizontalBehaviour;
    public int horizontalDimension;
    public int matchedCount;
}
