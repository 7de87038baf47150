/*
 * Iterates a list whose leading elements come from a root array, walked by an ArrayChunk, and
 * whose remaining elements sit in a separate tail array.
 */
package unnamed;

public final class ChunkedListIterator extends ListIteratorBase {

	public final Object[] tail;

	public final ArrayChunk chunk;

	public ChunkedListIterator(final Object[] rootElements, final Object[] tail,
			int startIndex, final int listSize, final int shift) {

		super(startIndex, listSize);

		this.tail = tail;

		// indices below rangeOffset are read through the chunk, the rest from tail
		final int rangeOffset = (listSize - 1) & ~ 31;

		// For listSize 70 the chunk range ends at 64, so a start of 68 is clamped to 64 for the
		// chunk, while the start already passed to super is unchanged.
		if(startIndex > rangeOffset) {
			startIndex = rangeOffset;
		} 

		this.chunk = new ArrayChunk(rootElements, startIndex, rangeOffset, shift);
	}

	@Override
	public final Object next() {
		if (hasNext()) {

			final ArrayChunk chunk = this.chunk;

			if (chunk.hasNext()) {
				this.index++;
				return chunk.next();
			}

			// consume tail
			final int rangeIndex = this.index++ - chunk.offset;

			return tail[rangeIndex];
		}

		// Past the end it logs and returns null instead of throwing.
		Logger4.logError();

		return null;
	}

	@Override
	public final Object previous() {
		if (hasPrevious()) {
			final int i = this.index;
			final ArrayChunk chunk = this.chunk;

			final int o =  chunk.offset;

			// Backing up from index 65 with offset 64 reads tail[0]; at 64 the chunk supplies the
			// element instead.
			if (i > o) {
				return tail[--this.index - o];
			}

			this.index--;
			return chunk.previous();
		}

		Logger4.logError();

		return null;
	}
}
