/*
 * Holds one worker's queued tasks in two places: a single most-recent slot, swapped atomically
 * through Unsafe, and a 128-slot ring buffer addressed by ever-growing producer and consumer
 * counters masked to 0..127. offerTask fills both, moving a displaced slot task into the buffer
 * and handing back whatever does not fit. The poll methods and drainTo empty the slot first and
 * then read the buffer from the consumer side. tryStealWithDelay takes only the slot task, and
 * only once it is old enough; blockingTasksInBuffer lets pollPreferringBlocking stop scanning
 * early.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public final class LocalTaskQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(LocalTaskQueue.class, Object.class, "lastScheduledTask$volatile");
    public static final long lastScheduledTaskOffset;
    public static final AtomicIntegerFieldUpdater producerIndexUpdater;
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater;
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater;
    /**
     * Counts buffered tasks whose enabled flag is true; addToBuffer raises it before the slot is
     * written, so it can briefly run ahead of what the buffer holds.
     */
    private volatile int blockingTasksInBuffer$volatile;
    /**
     * At most 127 of the 128 slots are in use at once, because addToBuffer refuses a task once
     * producer minus consumer reaches 127.
     */
    public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);
    /**
     * Both indices only grow and are masked when used; their difference stays the fill level even
     * after int overflow, since the subtraction wraps too.
     */
    private volatile int consumerIndex$volatile;
    private volatile Object lastScheduledTask$volatile;
    private volatile int producerIndex$volatile;

    static {
        try {
            // These reflective lookups must match the declared field names exactly, otherwise
            // class initialization fails through rethrow.
            lastScheduledTaskOffset = UnsafeHolder.UNSAFE.objectFieldOffset(LocalTaskQueue.class.getDeclaredField("lastScheduledTask$volatile"));
            producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(LocalTaskQueue.class, "producerIndex$volatile");
            consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(LocalTaskQueue.class, "consumerIndex$volatile");
            blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(LocalTaskQueue.class, "blockingTasksInBuffer$volatile");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Clears the slot only if it holds a task whose enabled flag equals z, and lowers the counter
     * when z is true so it matches what pollFromBuffer would have done.
     */
    public final TimedRunnable removeAt(int i, boolean z) {
        // Indices wrap around the 128-slot ring buffer
        int i2 = i & 127;
        AtomicReferenceArray atomicReferenceArray = this.buffer;
        TimedRunnable timedRunnable = (TimedRunnable) atomicReferenceArray.get(i2);
        if (timedRunnable == null || timedRunnable.enabled != z) {
            return null;
        }
        // A failed CAS is retried only while the same task is still there; if another thread
        // already took it, null is returned.
        do {
            if (atomicReferenceArray.compareAndSet(i2, timedRunnable, null)) {
                if (z) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return timedRunnable;
            }
        } while (atomicReferenceArray.get(i2) == timedRunnable);
        return null;
    }

    // Returns -2 if nothing can be taken, -1 if the task was moved into objectRef,
    // otherwise the nanoseconds to wait before trying again.
    public final long tryStealWithDelay(int i, ObjectRef objectRef) {
        // Here i is a bit mask: a task with enabled set matches bit 1 and one without matches bit
        // 2, so i = 3 accepts either and i = 1 skips non-enabled tasks.
        while (true) {
            lastScheduledTaskUpdater.getClass();
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = lastScheduledTaskOffset;
            TimedRunnable timedRunnable = (TimedRunnable) unsafe.getObjectVolatile(this, offset);
            if (timedRunnable == null || ((timedRunnable.enabled ? 1 : 2) & i) == 0) {
                return -2L;
            }
            SchedulerTime.timeSource.getClass();
            long nanoTime = System.nanoTime() - timedRunnable.timestamp;
            long j = SchedulerTime.resolutionNanos;
            // The task must have sat in the slot for resolutionNanos; for instance, if that were
            // 100000 and the age 30000, the caller is told to wait 70000.
            if (nanoTime < j) {
                return j - nanoTime;
            }
            Unsafe unsafe2;
            do {
                unsafe2 = UnsafeHolder.UNSAFE;
                // If the CAS fails because the slot now holds a different task, the outer loop
                // starts over and re-checks that task's flag and age.
                if (unsafe2.compareAndSwapObject(this, lastScheduledTaskOffset, timedRunnable, null)) {
                    objectRef.value = timedRunnable;
                    return -1L;
                }
            } while (unsafe2.getObjectVolatile(this, offset) == timedRunnable);
        }
    }

    /**
     * The slot is emptied in one getAndSet, so two pollers can never both receive the same slot
     * task.
     */
    public final TimedRunnable pollLastScheduledTask() {
        lastScheduledTaskUpdater.getClass();
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        long j = lastScheduledTaskOffset;
        TimedRunnable andSetObject = (TimedRunnable) unsafe.getAndSetObject(this, j, null);
        if (andSetObject == null) {
            return pollFromBuffer();
        }
        return andSetObject;
    }

    public final TimedRunnable pollFromBuffer() {
        int i;
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = consumerIndexUpdater;
            i = atomicIntegerFieldUpdater.get(this);
            // Equal indices mean the buffer is empty.
            if (i - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int i2 = i & 127;
            // Winning this CAS claims index i for this thread alone; the slot is then emptied with
            // getAndSet.
            if (atomicIntegerFieldUpdater.compareAndSet(this, i, i + 1)) {
                TimedRunnable timedRunnable = (TimedRunnable) this.buffer.getAndSet(i2, null);
                // A null slot means removeAt already took that task, so the loop moves on to the
                // next index.
                if (timedRunnable != null) {
                    if (timedRunnable.enabled) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return timedRunnable;
                }
            }
        }
    }

    /**
     * Returns the slot task only if its enabled flag is set; otherwise it leaves that task in
     * place and looks in the buffer for enabled tasks.
     */
    public final TimedRunnable pollPreferringBlocking() {
        while (true) {
            lastScheduledTaskUpdater.getClass();
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long j = lastScheduledTaskOffset;
            TimedRunnable timedRunnable = (TimedRunnable) unsafe.getObjectVolatile(this, j);
            if (timedRunnable == null || !timedRunnable.enabled) {
                int i = consumerIndexUpdater.get(this);
                // The scan runs from the newest entry back toward the consumer index and ends as
                // soon as the counter says no enabled task is left.
                for (int i2 = producerIndexUpdater.get(this); i != i2 && blockingTasksInBufferUpdater.get(this) != 0; i2--) {
                    TimedRunnable removeAt = removeAt(i2 - 1, true);
                    if (removeAt != null) {
                        return removeAt;
                    }
                }
                return null;
            }
            Unsafe unsafe2;
            do {
                unsafe2 = UnsafeHolder.UNSAFE;
                if (unsafe2.compareAndSwapObject(this, lastScheduledTaskOffset, timedRunnable, null)) {
                    return timedRunnable;
                }
            } while (unsafe2.getObjectVolatile(this, j) == timedRunnable);
        }
    }

    public final int size() {
        lastScheduledTaskUpdater.getClass();
        // With producer 10, consumer 7 and a task in the slot, the result is 10 - 7 + 1 = 4.
        boolean z = UnsafeHolder.UNSAFE.getObjectVolatile(this, lastScheduledTaskOffset) != null;
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = producerIndexUpdater;
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater2 = consumerIndexUpdater;
        return z ? (atomicIntegerFieldUpdater.get(this) - atomicIntegerFieldUpdater2.get(this)) + 1 : atomicIntegerFieldUpdater.get(this) - atomicIntegerFieldUpdater2.get(this);
    }

    public final TimedRunnable addToBuffer(TimedRunnable timedRunnable) {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = producerIndexUpdater;
        // When full, the task is returned unchanged so the caller can place it elsewhere; null
        // means it was queued.
        if (atomicIntegerFieldUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return timedRunnable;
        }
        if (timedRunnable.enabled) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        int i = atomicIntegerFieldUpdater.get(this) & 127;
        // The slot can still hold a task whose index a consumer has claimed but not yet cleared,
        // so the producer waits for it to empty.
        while (this.buffer.get(i) != null) {
            Thread.yield();
        }
        // The slot is written before the producer index advances, so a consumer that sees the new
        // index also finds the task.
        this.buffer.lazySet(i, timedRunnable);
        atomicIntegerFieldUpdater.incrementAndGet(this);
        return null;
    }

    /**
     * Hands every queued task to the consumer, the slot task first, until pollFromBuffer finds the
     * buffer empty.
     */
    public final void drainTo(TaskConsumer taskConsumer) {
        lastScheduledTaskUpdater.getClass();
        TimedRunnable timedRunnable = (TimedRunnable) UnsafeHolder.UNSAFE.getAndSetObject(this, lastScheduledTaskOffset, null);
        if (timedRunnable != null) {
            taskConsumer.consume(timedRunnable);
        }
        while (true) {
            TimedRunnable pollFromBuffer = pollFromBuffer();
            if (pollFromBuffer == null) {
                return;
            }
            taskConsumer.consume(pollFromBuffer);
        }
    }

    /**
     * With z false the new task takes the slot and the task it displaces goes to the buffer;
     * either way the return value is a task that did not fit, or null.
     */
    public final TimedRunnable offerTask(TimedRunnable timedRunnable, boolean z) {
        if (z) {
            return addToBuffer(timedRunnable);
        }
        lastScheduledTaskUpdater.getClass();
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        long j = lastScheduledTaskOffset;
        Object obj = (TimedRunnable) unsafe.getAndSetObject(this, j, timedRunnable);
        return obj == null ? null : addToBuffer((TimedRunnable) obj);
    }
}
