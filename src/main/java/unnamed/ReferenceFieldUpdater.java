/*
 * Implements the ClassUtils field-update hooks with plain writes and synchronized blocks. The two
 * setters write an OwnedLock's next-waiter and owning-thread fields without locking. Each of the
 * three compare-and-set methods locks on the ThreadStateHelper, compares one field by reference
 * identity, writes the new value only on a match, and returns whether it wrote.
 */
package unnamed;

public final class ReferenceFieldUpdater extends ClassUtils {
    @Override // unnamed.ClassUtils
    public final void setSuccessor(OwnedLock waiter, OwnedLock next) {
        waiter.nextWaiter = next;
    }

    @Override // unnamed.ClassUtils
    public final void setWaiter(OwnedLock waiter, Thread thread) {
        waiter.owningThread = thread;
    }

    @Override // unnamed.ClassUtils
    public final boolean compareAndSetState(ThreadStateHelper helper, LinkedItem expected) {
        // The replacement is always the shared LinkedItem.INSTANCE, so callers supply only the
        // expected value.
        LinkedItem replacement = LinkedItem.INSTANCE;
        synchronized (helper) {
            if (helper.listeners != expected) {
                return false;
            }
            helper.listeners = replacement;
            return true;
        }
    }

    @Override // unnamed.ClassUtils
    public final boolean compareAndSetValue(ThreadStateHelper helper, Object expected, Object update) {
        synchronized (helper) {
            if (helper.value != expected) {
                return false;
            }
            helper.value = update;
            return true;
        }
    }

    @Override // unnamed.ClassUtils
    public final boolean compareAndSetNext(ThreadStateHelper helper, OwnedLock expected, OwnedLock update) {
        synchronized (helper) {
            if (helper.waiters != expected) {
                return false;
            }
            helper.waiters = update;
            return true;
        }
    }
}
