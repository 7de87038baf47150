/*
 * Holds a set of optional style and text settings and writes them to a Parcel. Boxed fields are
 * null when unset. The no-argument constructor sets starting values for alpha, width, height,
 * minWidth and visible, while the int constructor leaves every field at its Java default. CREATOR
 * is the Parcelable factory, and whatever it reads must follow exactly the order that
 * writeToParcel writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class ParcelableStyle implements Parcelable {
    public static final Creator<ParcelableStyle> CREATOR = new StyleCreator(6);
    public int resId;
    public Integer textColor;
    public Integer backgroundColor;
    public Integer shadowColor;
    public Integer tint;
    public Integer iconTint;
    public Integer cornerRadius;
    public Integer elevation;
    public Integer padding;
    public int alpha;
    public String fontFamily;
    public int width;
    public int height;
    public int minWidth;
    public CharSequence title;
    public CharSequence subtitle;
    public int maxLines;
    public int gravity;
    public Integer textSize;
    public Integer marginStart;
    public Integer marginEnd;
    public Integer marginTop;
    public Integer marginBottom;
    public Integer rotation;
    public Integer scale;
    public Integer radius;
    public Integer weight;
    public Integer opacity;
    public Boolean visible;
    public Locale locale;
    public Boolean enabled;

    public ParcelableStyle() {
        alpha = 255;
        width = -2;
        height = -2;
        minWidth = -2;
        visible = Boolean.TRUE;
    }

    // Leaves every field at its Java default.
    public ParcelableStyle(int ignored) {}

    @Override
    public final int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order: iconTint follows shadowColor, and
        // tint is written last. A reader must consume the fields in this same order.
        dest.writeInt(resId);
        // Boxed values go through writeSerializable, which keeps null apart from 0; fields written
        // with writeInt always carry a value.
        dest.writeSerializable(textColor);
        dest.writeSerializable(backgroundColor);
        dest.writeSerializable(shadowColor);
        dest.writeSerializable(iconTint);
        dest.writeSerializable(cornerRadius);
        dest.writeSerializable(elevation);
        dest.writeSerializable(padding);
        dest.writeInt(alpha);
        dest.writeString(fontFamily);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(minWidth);

        // title and subtitle are flattened to String, so any spans or styling on the CharSequence
        // are not carried into the parcel.
        String title = this.title != null ? this.title.toString() : null;
        dest.writeString(title);
        String subtitle = this.subtitle != null ? this.subtitle.toString() : null;
        dest.writeString(subtitle);
        dest.writeInt(gravity);
        dest.writeSerializable(textSize);
        dest.writeSerializable(marginStart);
        dest.writeSerializable(marginEnd);
        dest.writeSerializable(marginTop);
        dest.writeSerializable(marginBottom);
        dest.writeSerializable(rotation);
        dest.writeSerializable(scale);
        dest.writeSerializable(radius);
        dest.writeSerializable(weight);
        dest.writeSerializable(opacity);
        dest.writeSerializable(visible);
        dest.writeSerializable(locale);
        dest.writeSerializable(enabled);
        dest.writeSerializable(tint);
    }

}
