/*
 * Runs the resume block, verifying its context first when the referenced owner state is non-null.
 * The observer is always removed from the lifecycle afterwards, even if the block throws.
 */
package unnamed

class LifecycleBlockRunner(
    private val lifecycleOwner: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val block: ResumeState,
    private val lifecycle: androidx.lifecycle.LifecycleOwner,
    private val observer: androidx.lifecycle.LifecycleObserver
) {
    suspend fun run() {
        val state = this.lifecycleOwner.element as OwnerState?
        if (state != null) {
            StateChecks.verify(this.block.context)
        }
        try {
            this.block.execute()
        } finally {
            this.lifecycle.lifecycle.removeObserver(this.observer)
        }
    }
}
