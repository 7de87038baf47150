/*
 * Declares a final subclass of NodeUtils that adds no members.
 */
package unnamed;

public final class MenuHelper extends NodeUtils {
}
