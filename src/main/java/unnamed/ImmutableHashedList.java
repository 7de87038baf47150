/*
 * Holds an ordered element array plus an open-addressed lookup table, so iteration and copying
 * read the array in order while contains probes the table, and the hash code is precomputed and
 * passed in.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableHashedList extends ImmutableCollection {
	public static final Object[] EMPTY_ARRAY = new Object[0];
	/**
	 * The shared empty instance has zero-length arrays, so contains returns false before any
	 * probing.
	 */
	public static final ImmutableHashedList EMPTY =
		new ImmutableHashedList(EMPTY_ARRAY, EMPTY_ARRAY, 0, 0, 0);

	public final transient Object[] elements;
	public final transient Object[] table;
	public final transient int mask;
	public final transient int hash;
	public final transient int size;

	public ImmutableHashedList(Object[] elements, Object[] table, int hash, int mask,
						int size) {
		this.elements = elements;
		this.table = table;
		this.mask = mask;
		this.hash = hash;
		this.size = size;
	}

	@Override
	public ImmutableList asImmutableList() {
		return ImmutableList.asImmutableList(size, elements);
	}

	@Override
	public boolean contains(final Object target) {
		// if target.equals(anElement) then target.hashCode() == anElement.hashCode()
		// so we can rely on the hashCode check to get fast inequality for elements that
		// are not target
		if (target != null) {
			final Object[] table = this.table;
			if (table.length != 0) {
				// open addressing: probe from the smeared hash until an empty slot
				int index = HashMixer.smear(target.hashCode());
				while (true) {
					// Masking wraps the probe past the table end; with mask 7, index 8 becomes
					// slot 0.
					index &= mask;
					final Object candidate = table[index];
					// An empty slot ends the probe chain, so the target is not present.
					if (candidate == null) {
						return false;
					}
					if (candidate.equals(target)) {
						return true;
					}
					index++;
				}
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return hash;
	}

	@Override
	public Iterator iterator() {
		return asList().listIterator(0);
	}

	@Override
	public final Object[] elements() {
		return elements;
	}

	@Override
	public final int getSize() {
		return size;
	}

	@Override
	public final int copyInto(final Object[] destination) {
		// Only the first size entries are copied, so destination must hold at least that many.
		final int size = this.size;
		System.arraycopy(elements, 0, destination, 0, size);
		return size;
	}

	@Override
	public final int size() {
		return size;
	}

	@Override
	public final int startIndex() {
		return 0;
	}
}
