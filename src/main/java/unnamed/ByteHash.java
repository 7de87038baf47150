/*
 * Folds a byte range into an int with a multiply-by-31 hash, starting from a caller-given seed.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteHash {
	public static final byte[] EMPTY_BYTES = new byte[0];

	static {
		ByteBuffer.wrap(EMPTY_BYTES);
	}

	public static int hash(final byte[] value, int hash, int offset, int length) {
		for (int i = offset; i < offset + length; i++) {
			// Bytes count as signed and overflow wraps; seed 1 with byte 2 gives 33.
			hash = 31 * hash + value[i];
		}

		return hash;
	}
}
