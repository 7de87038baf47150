/*
 * Immutable text layout settings: a newline string, an indent string and a pretty flag, with EMPTY
 * as the all-empty, non-pretty preset.
 */
package unnamed;

public final class PrettyPrintFormat {
	public static final PrettyPrintFormat EMPTY = new PrettyPrintFormat("", "", false);
	public final String indent;
	public final boolean pretty;
	public final String newline;

	static {
		new PrettyPrintFormat("\n", "  ", true);
	}

	public PrettyPrintFormat(String newline, String indent, boolean pretty) {
		// Newline is checked before indent; a failing check reports through ThrowHelper and then
		// throws, so no field is assigned.
		boolean matches = newline.matches("");
		if (!matches) {
			ThrowHelper.throwIllegalArgument("Only combinations of \\n and \\r are allowed in newline.");
			throw null;
		} else if (indent.matches("")) {
			this.newline = newline;
			this.indent = indent;
			this.pretty = pretty;
		} else {
			ThrowHelper.throwIllegalArgument("Only combinations of spaces and tabs are allowed in indent.");
			throw null;
		}
	}

}
