/*
 * A Parcelable value holding a list of items, an enabled flag, a title and a subtitle. equals
 * compares all four fields, using NodeUtils.areEqual for the list and strings, and hashCode hashes
 * the same four fields. writeToParcel writes them as fields 1 to 4 between a header start and end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SuggestionGroup extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SuggestionGroup> CREATOR = new ParcelCreator2(20);

    public final List items;
    public final boolean enabled;
    public final String title;
    public final String subtitle;

    public SuggestionGroup(ArrayList items, boolean enabled, String title, String subtitle) {
        // Only items is checked before storing; title and subtitle may be null.
        Launcher.checkNotNull(items);
        this.items = items;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SuggestionGroup)) {
            return false;
        }
        SuggestionGroup suggestionGroup = (SuggestionGroup) obj;
        return this.enabled == suggestionGroup.enabled
                && NodeUtils.areEqual(this.items, suggestionGroup.items)
                && NodeUtils.areEqual(this.title, suggestionGroup.title)
                && NodeUtils.areEqual(this.subtitle, suggestionGroup.subtitle);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {this.enabled, this.items, this.title, this.subtitle});
    }

    @Override // unnamed.AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is handed to writeHeaderEnd to close the block.
        int start = UbkUtil.writeHeaderStart(parcel, 20293);
        UbkUtil.writeParcelableListField(parcel, 1, this.items);
        // The flag is written as an int, 1 or 0, after writeIntPair is called with field number 2
        // and 4.
        UbkUtil.writeIntPair(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        UbkUtil.writeStringField(parcel, 3, this.title);
        UbkUtil.writeStringField(parcel, 4, this.subtitle);
        UbkUtil.writeHeaderEnd(parcel, start);
    }
}
