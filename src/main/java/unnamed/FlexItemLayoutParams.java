/*
 * Layout parameters for a child of a flex-style container. They extend MarginLayoutParams with
 * order, grow and shrink factors, min and max sizes, a basis percentage, self alignment and a wrap
 * flag, and expose these with the margins and size through FlexItem getters. The constructors only
 * pass through to the superclass, so every flex field starts at its Java default. writeToParcel
 * flattens the flex fields, margins and size into a Parcel.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexItemLayoutParams extends ViewGroup.MarginLayoutParams implements FlexItem {
    public static final Parcelable.Creator<FlexItemLayoutParams> CREATOR = new IndexedCreator(14);
    public int minWidth;
    public int alignSelfValue;
    public int order;
    public float flexGrow;
    public float flexShrink;
    public int minHeight;
    public int maxHeight;
    public int maxWidth;
    public float flexBasisPercent;
    public boolean wrapBefore;

    /**
     * All four constructors delegate to MarginLayoutParams, and the copy forms take over only
     * superclass state; every flex field here starts at 0, 0f or false, so for example maxWidth is
     * 0 and flexGrow is 0f.
     */
    public FlexItemLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlexItemLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FlexItemLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public FlexItemLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
    
    @Override
    public final int getMinWidth() {
        return this.minWidth;
    }

    @Override
    public final void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    @Override
    public final int getMinHeight() {
        return this.minHeight;
    }

    @Override
    public final int getAlignSelf() {
        return this.alignSelfValue;
    }

    @Override
    public final void setAlignSelf(int alignSelf) {
        this.alignSelfValue = alignSelf;
    }

    @Override
    public final boolean isWrapBefore() {
        return this.wrapBefore;
    }

    @Override
    public final float getFlexGrow() {
        return this.flexGrow;
    }

    @Override
    public final int getMaxWidth() {
        return this.maxWidth;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    @Override
    public final int getMarginLeft() {
        return this.leftMargin;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final int getMarginTop() {
        return this.topMargin;
    }

    @Override
    public final int getMarginRight() {
        return this.rightMargin;
    }

    @Override
    public final int getMarginBottom() {
        return this.bottomMargin;
    }

    /**
     * Returns the same value as getMarginRight but is not one of the FlexItem overrides.
     */
    public final int getRightMargin() {
        return this.rightMargin;
    }

    /**
     * Returns the requested layout width, not a measured size, so it may be a negative
     * ViewGroup.LayoutParams constant such as MATCH_PARENT (-1) or WRAP_CONTENT (-2);
     * getMeasuredHeight behaves the same for height.
     */
    @Override
    public final int getMeasuredWidth() {
        return this.width;
    }

    @Override
    public final int getMeasuredHeight() {
        return this.height;
    }

    @Override
    public final float getFlexShrink() {
        return this.flexShrink;
    }

    @Override
    public final float getFlexBasisPercent() {
        return this.flexBasisPercent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This sequence is the Parcel layout: a reader must read the same sixteen values with
        // matching int, float and byte reads in exactly this order, and adding or moving a field
        // means changing both sides together.
        parcel.writeInt(this.order);
        parcel.writeFloat(this.flexGrow);
        parcel.writeFloat(this.flexBasisPercent);
        parcel.writeInt(this.alignSelfValue);
        parcel.writeFloat(this.flexShrink);
        parcel.writeInt(this.minHeight);
        parcel.writeInt(this.minWidth);
        parcel.writeInt(this.maxHeight);
        parcel.writeInt(this.maxWidth);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        parcel.writeByte(this.wrapBefore ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.bottomMargin);
        parcel.writeInt(this.leftMargin);
        parcel.writeInt(this.rightMargin);
        parcel.writeInt(this.topMargin);
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
    }
}
