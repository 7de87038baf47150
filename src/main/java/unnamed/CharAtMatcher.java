package unnamed;

public final class CharAtMatcher extends LocaleHelper {
	public final char match;

	public CharAtMatcher(char match) {
		super(0);
		this.match = match;
	}

	/**
	 * Returns the parent's string representation followed by the matched
	 * character, such as {@code ...['x']}
	 */
	@Override
	public final String toString() {
		return super.toString() + "['" + match + "']";
	}

	@Override
	public final int matchAt(int startIndex, char[] chars) {
		return match == chars[startIndex] ? 1 : 0;
	}
}
