/*
 * Parcelable contract for one child of a flex layout, giving its order, grow and shrink factors,
 * self alignment, basis percent, wrap flag, size limits, measured size and margins, with setters
 * only for alignment and minimum width.
 */
package unnamed;

import android.os.Parcelable;

public interface FlexItem extends Parcelable {

    int getOrder();

    float getFlexGrow();

    float getFlexShrink();

    int getAlignSelf();

    int getMinWidth();

    int getMinHeight();

    int getMaxWidth();

    int getMaxHeight();

    float getFlexBasisPercent();

    boolean isWrapBefore();

    void setAlignSelf(int value);

    void setMinWidth(int minWidth);

    int getMeasuredWidth();

    int getMeasuredHeight();

    int getMarginLeft();

    int getMarginTop();

    int getMarginRight();

    int getMarginBottom();
}
