package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A futures library's field update copied into NumberPickerBase; nothing in the app calls it and
 * its future class is missing. Moved unchanged out of NumberPickerBase; this file stays out of the
 * build.
 */
public abstract class NumberPickerBaseLibraryCopies {
  /**
   * Retries while the field still holds expected. Returns false as soon as another value is seen
   * there.
   */
  public static boolean compareAndSetWithRetry(AtomicReferenceFieldUpdater updater, PendingFutureBase futureBase, Object expected, Object update) {
    do {
      if (updater.compareAndSet(futureBase, expected, update)) {
        return true;
      }
    } while (updater.get(futureBase) == expected || updater.get(futureBase) == expected);
    return false;
  }
}
