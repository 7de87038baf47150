/*
 * Soft reference tagged with an int key and registered with a queue, so the key stays readable
 * after the referent is cleared. Equality and hash use only the key, so two references with the
 * same key match whatever they point to.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public final class IntKeySoftReference<T> extends SoftReference<T> {
  /**
   * The key this reference is identified by
   */
  public final int key;

  public IntKeySoftReference(int key, T value, ReferenceQueue<? super T> queue) {
    super(value, queue);
    this.key = key;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;
    IntKeySoftReference<?> other = (IntKeySoftReference<?>) obj;
    return key == other.key;
  }

  @Override
  public final int hashCode() {
    return key;
  }
}
