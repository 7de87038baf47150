/*
 * Immutable holder of a single time value in milliseconds.
 */
package unnamed;

public final class Timestamp {

	public final long millis;

	public Timestamp(long millis) {
		this.millis = millis;
	}
}
