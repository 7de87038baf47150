/*
 * Declares a BaseExtension subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyExtension extends BaseExtension {
	
	
}
