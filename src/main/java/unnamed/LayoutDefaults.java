/*
 * Abstract base over EmptyResources that adds one constant, sDefault, equal to 0.
 */
package unnamed;

public abstract class LayoutDefaults extends EmptyResources {
	public static final int sDefault = 0;
}
