/*
 * Abstract ItemContract base that adds no members; subclasses supply the implementation.
 */
package unnamed;

public abstract class FlexItemBase implements ItemContract {
}
