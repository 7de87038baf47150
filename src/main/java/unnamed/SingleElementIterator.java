/*
 * Iterator that returns its single element, possibly null, once: the first next sets consumed,
 * after which hasNext reports false.
 */
package unnamed;

public final class SingleElementIterator extends ReadOnlyIterator2 {

  public final Object element;
  public boolean consumed;

  public SingleElementIterator(final Object element) {
    this.element = element;
  }

  @Override
  public final boolean hasNext() {
    return !this.consumed;
  }

  @Override
  public final Object next() {
    if (this.consumed) {
      // A second call goes to throwNoSuchElement instead of returning the element again.
      RootServiceHelper.throwNoSuchElement();
      return null;
    }
    this.consumed = true;
    return this.element;
  }
}
