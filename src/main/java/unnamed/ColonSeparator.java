/*
 * Holds a one-character colon string as a shared constant for SeparatorSource implementations.
 */
package unnamed;

public abstract class ColonSeparator implements SeparatorSource {

	public static final String separator = String.valueOf(':');

}
