/*
 * Pairs an icon category with the IconData it came from, if any. kind is 0 when built from
 * IconData, with the category copied from it, and 1 when built from a bare category, with a null
 * descriptor. hasSource starts false.
 */
package unnamed;

public final class SourceHolder {
	
	public final IconData descriptor;
	public final IconCategory resolved;
	public boolean hasSource;
	public final int kind;

	public SourceHolder(IconData descriptor) {
		this.descriptor = descriptor;
		resolved = descriptor.category;
		kind = 0;
	}

	public SourceHolder(IconCategory source) {
		descriptor = null;
		resolved = source;
		kind = 1;
	}
}
