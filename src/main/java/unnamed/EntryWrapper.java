/*
 * Views a map entry as an element with a count, where types selects how the count is read: 0 takes
 * the int of an IntKey value, any other value the size of a Collection value. Equality and hash
 * use only key and count, so wrappers of different entries can be equal.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public final class EntryWrapper {
	public final Map.Entry<?, ?> entry;

	/**
	 * Adapts {@code entry} to an {@code EntryWrapper}.
	 */
	public EntryWrapper(Map.Entry<?, ?> entry, int implType) {
		this.types = implType;
		this.entry = entry;
	}

	public final int count() {
		switch (this.types) {
			case 0:
				return ((IntKey) entry.getValue()).value;
			default:
				return ((Collection) entry.getValue()).size();
		}
	}

	public final Object key() {
		switch (this.types) {
			case 0:
				return entry.getKey();
			default:
				return entry.getKey();
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof EntryWrapper) {
			EntryWrapper that = (EntryWrapper) o;
			return this.count() == that.count()
					&& Objects.equals(this.key(), that.key());
		}
		return false;
	}

	@Override
	public int hashCode() {
		Object key = key();
		// For example, key "a" with count 3 hashes to "a".hashCode() ^ 3; a null key contributes
		// 0.
		return ((key == null) ? 0 : key.hashCode()) ^ count();
	}

	/**
	 * Returns a synthetic toString() of the form {@code key:count}
	 */
	@Override
	public String toString() {
		return String.format("%s:%d", key(), count());
	}
	
	public final int types;
}
