/*
 * Holds a map of named options and a list of items. EMPTY shares immutable empty collections, so
 * callers must not add to it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ParsedOptions {
	public static final ParsedOptions EMPTY = new ParsedOptions(Collections.emptyMap(), Collections.emptyList());

	public final Map<String, String> options;
	public final List<String> items;

	public ParsedOptions(Map<String, String> options, List<String> items) {
		this.options = options;
		this.items = items;
	}
}
