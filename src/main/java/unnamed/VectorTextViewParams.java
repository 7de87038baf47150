/*
 * Value holder for optional drawable, size, padding and tint settings of a text view, plus a
 * content description and an isRtlLayout flag. The constructor takes a bit mask i whose set bits
 * replace chosen arguments with defaults: null for most of them and an empty string for
 * contentDescription. equals, hashCode and toString read every field, so two instances with the
 * same settings compare equal and hash alike.
 */
package unnamed;

import java.util.Objects;

public final class VectorTextViewParams {
    /**
     * Every Integer field may be null, either because null was passed or because its mask bit was
     * set.
     */
    public final Integer drawableStartRes;
    public final Integer drawableEndRes;
    public final Integer drawableBottomRes;
    public final Integer drawableTopRes;
    /**
     * The only non-final field, and it starts as false. equals and hashCode read it, so changing
     * it while an instance is a hash key strands that entry.
     */
    public boolean isRtlLayout;
    public final CharSequence contentDescription;
    public final Integer compoundDrawablePadding;
    public final Integer iconWidth;
    public final Integer iconHeight;
    public final Integer compoundDrawablePaddingRes;
    public final Integer tintColor;
    public final Integer widthRes;
    public final Integer heightRes;
    public final Integer squareSizeRes;

    public VectorTextViewParams(Integer num, Integer num2, Integer num3, Integer num4, String contentDescription, Integer num5, Integer num6, Integer num7, Integer num8, Integer num9, Integer num10, Integer num11, Integer num12, int i) {
        // Mask bits: 1 num, 2 num2, 4 num3, 8 num4, 512 contentDescription, 1024 num5, 2048 num6,
        // 4096 num7, 8192 num8, 32768 num10, 65536 num11, 131072 num12. For example, i = 513 nulls
        // drawableStartRes, empties contentDescription and keeps every other argument as passed.
        Integer num13 = (i & 1) != 0 ? null : num;
        if ((i & 512) != 0) {
            contentDescription = "";
        }
        // With bit 512 clear, a null contentDescription throws NullPointerException here, so the
        // field is never null afterwards.
        contentDescription.getClass();
        Integer num14 = (i & 2) != 0 ? null : num2;
        Integer num15 = (i & 4) != 0 ? null : num3;
        Integer num16 = (i & 8) != 0 ? null : num4;
        Integer num17 = (i & 1024) != 0 ? null : num5;
        Integer num18 = (i & 2048) != 0 ? null : num6;
        Integer num19 = (i & 4096) != 0 ? null : num7;
        Integer num20 = (i & 8192) != 0 ? null : num8;
        Integer num21 = (i & 32768) != 0 ? null : num10;
        Integer num22 = (i & 65536) != 0 ? null : num11;
        // The test is inverted but has the same effect: bit 131072 clear keeps num12, and bit
        // 131072 set gives null.
        Integer num23 = (i & 131072) == 0 ? num12 : null;
        this.drawableStartRes = num13;
        this.drawableEndRes = num14;
        this.drawableBottomRes = num15;
        this.drawableTopRes = num16;
        this.isRtlLayout = false;
        this.contentDescription = contentDescription;
        this.compoundDrawablePadding = num17;
        this.iconWidth = num18;
        this.iconHeight = num19;
        this.compoundDrawablePaddingRes = num20;
        // num9 has no mask bit, so tintColor always takes the argument as passed.
        this.tintColor = num9;
        this.widthRes = num21;
        this.heightRes = num22;
        this.squareSizeRes = num23;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares every field in turn, using Objects.equals for the nullable Integers and equals
        // on contentDescription, which the constructor keeps non-null.
        if (this != obj) {
            if (obj instanceof VectorTextViewParams) {
                VectorTextViewParams vectorTextViewParams = (VectorTextViewParams) obj;
                if (Objects.equals(this.drawableStartRes, vectorTextViewParams.drawableStartRes)) {
                    if (Objects.equals(this.drawableEndRes, vectorTextViewParams.drawableEndRes)) {
                        if (Objects.equals(this.drawableBottomRes, vectorTextViewParams.drawableBottomRes)) {
                            if (Objects.equals(this.drawableTopRes, vectorTextViewParams.drawableTopRes)) {
                                if (this.isRtlLayout == vectorTextViewParams.isRtlLayout) {
                                    if (this.contentDescription.equals(vectorTextViewParams.contentDescription)) {
                                        if (Objects.equals(this.compoundDrawablePadding, vectorTextViewParams.compoundDrawablePadding)) {
                                            if (Objects.equals(this.iconWidth, vectorTextViewParams.iconWidth)) {
                                                if (Objects.equals(this.iconHeight, vectorTextViewParams.iconHeight)) {
                                                    if (Objects.equals(this.compoundDrawablePaddingRes, vectorTextViewParams.compoundDrawablePaddingRes)) {
                                                        if (Objects.equals(this.tintColor, vectorTextViewParams.tintColor)) {
                                                            if (Objects.equals(this.widthRes, vectorTextViewParams.widthRes)) {
                                                                if (Objects.equals(this.heightRes, vectorTextViewParams.heightRes)) {
                                                                    if (Objects.equals(this.squareSizeRes, vectorTextViewParams.squareSizeRes)) {
                                                                        return true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based rolling hash in which a null field counts as 0; int multiplication
        // wraps on overflow, as it usually does for hash codes.
        Integer num = this.drawableStartRes;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.drawableEndRes;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.drawableBottomRes;
        int hashCode3 = (hashCode2 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.drawableTopRes;
        // 31^5: the four drawable slots, always null, only add their multipliers
        int hashCode4 = (hashCode3 + (num4 == null ? 0 : num4.hashCode())) * 28629151;
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, with all four
        // drawable fields null, isRtlLayout false and contentDescription "a" (hash 97), hashCode5
        // = 1237 × 31 = 38347 and hashCode6 = (97 + 38347) × 31 = 1191764.
        int hashCode5 = (Boolean.hashCode(this.isRtlLayout) + hashCode4) * 31;
        int hashCode6 = (this.contentDescription.hashCode() + hashCode5) * 31;
        Integer num5 = this.compoundDrawablePadding;
        int hashCode7 = (hashCode6 + (num5 == null ? 0 : num5.hashCode())) * 31;
        Integer num6 = this.iconWidth;
        int hashCode8 = (hashCode7 + (num6 == null ? 0 : num6.hashCode())) * 31;
        Integer num7 = this.iconHeight;
        int hashCode9 = (hashCode8 + (num7 == null ? 0 : num7.hashCode())) * 31;
        Integer num8 = this.compoundDrawablePaddingRes;
        int hashCode10 = (hashCode9 + (num8 == null ? 0 : num8.hashCode())) * 31;
        Integer num9 = this.tintColor;
        int hashCode11 = (hashCode10 + (num9 == null ? 0 : num9.hashCode())) * 31;
        Integer num10 = this.widthRes;
        int hashCode12 = (hashCode11 + (num10 == null ? 0 : num10.hashCode())) * 31;
        Integer num11 = this.heightRes;
        int hashCode13 = (hashCode12 + (num11 == null ? 0 : num11.hashCode())) * 31;
        Integer num12 = this.squareSizeRes;
        // The last field is added without a trailing multiply by 31, the usual end of this hash
        // pattern.
        return hashCode13 + (num12 != null ? num12.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean z = this.isRtlLayout;
        // drawableStart, drawableEnd, drawableBottom and drawableTop appear as fixed "null" text;
        // no fields back them.
        return "VectorTextViewParams(drawableStartRes=" + this.drawableStartRes + ", drawableEndRes=" + this.drawableEndRes + ", drawableBottomRes=" + this.drawableBottomRes + ", drawableTopRes=" + this.drawableTopRes + ", drawableStart=null, drawableEnd=null, drawableBottom=null, drawableTop=null, isRtlLayout=" + z + ", contentDescription=" + this.contentDescription + ", compoundDrawablePadding=" + this.compoundDrawablePadding + ", iconWidth=" + this.iconWidth + ", iconHeight=" + this.iconHeight + ", compoundDrawablePaddingRes=" + this.compoundDrawablePaddingRes + ", tintColor=" + this.tintColor + ", widthRes=" + this.widthRes + ", heightRes=" + this.heightRes + ", squareSizeRes=" + this.squareSizeRes + ")";
    }
}
