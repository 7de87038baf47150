package unnamed

class LifecycleBlockRunner(
    private val lifecycleOwner: OwnerRef,
    private val block: SuspendBlock,
    private val lifecycle: LifecycleProvider,
    private val observer: LifecycleWatcher
) {
    suspend fun run() {
        val state = this.lifecycleOwner.state as OwnerState?
        if (state != null) {
            // The context check runs only when the owner has a state.
            StateChecks.verify(this.block.context)
        }
        try {
            this.block.execute()
        } finally {
            // In finally, so the observer is detached whether the block completes, throws or is
            // cancelled.
            this.lifecycle.getLifecycle().removeObserver(this.observer)
        }
    }
}
