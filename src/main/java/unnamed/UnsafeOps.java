/*
 * Compare-and-set on an object field through Unsafe that retries when the swap fails while the
 * field still holds expected, and returns false only once another value is seen there.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeOps {
    public static boolean compareAndSet(Unsafe unsafe, Object target, long offset, Object expected, Object update) {
        do {
            if (unsafe.compareAndSwapObject(target, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);
        return false;
    }
}
