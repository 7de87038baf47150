/*
 * Parcelable per-item layout parameters: margins, minimum and maximum sizes, grow factor, basis
 * fraction, order, alignment and a wrap-before flag; alignSelf and order are the only writable
 * values.
 */
package unnamed;

import android.os.Parcelable;

public interface FlexItemParams extends Parcelable {
    int getAlignSelf();

    float getBasisFraction();

    int getMarginBottom();

    int getMarginLeft();

    int getMarginRight();

    int getMarginTop();

    int getMaxWidth();

    int getMaxHeight();

    int getMinWidth();

    int getMinHeight();

    float getGrowFactor();

    int getOrder();

    int getPeakWidth();

    int getBaseSize();

    float getPeakHeight();

    boolean isWrapBefore();

    void setAlignSelf(int alignSelf);

    void setOrder(int order);
}
