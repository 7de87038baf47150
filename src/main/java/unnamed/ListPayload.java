/*
 * Value holder compared by name, tag and items, each compared null-safely. equals and hashCode use
 * the same three fields, so equal objects hash alike, but changing a public field changes the
 * hash.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ListPayload {
    public List items;
    public String name;
    public String tag;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListPayload)) {
            return false;
        }
        final ListPayload listPayLoad = (ListPayload) obj;
        return Objects.equals(this.name, listPayLoad.name) && Objects.equals(this.tag, listPayLoad.tag) && Objects.equals(this.items, listPayLoad.items);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.tag, this.items);
    }
}
