/*
 * Passes its integer id unchanged to the UbkUtil constructor.
 */
package unnamed;

public final class IndexedHolder extends UbkUtil {

	public IndexedHolder(int id) {
		super(id);
	}
}
