/*
 * Wraps a single integer result code as a result object.
 */
package unnamed;

public final class ResultCode extends ResultBase {
	public final int code;

	public ResultCode(final int code) {
		this.code = code;
	}
}
