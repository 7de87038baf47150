/*
 * Suspends a coroutine until the next frame and hands the synchronizer function to whatever
 * resumes it. Each variant registers its waiter in the store object and unregisters it on
 * cancellation, so a cancelled coroutine is not left waiting to be resumed. When the choreographer
 * variant targets the choreographer held in the shared FrameDispatchState, it joins that state's
 * batch of waiters and posts the shared callback only if none is already scheduled.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Frame clock with three variants chosen by [kind]:
 * 0 waits on a [Choreographer], 1 on a [FrameSource],
 * 2 waits until its gate opens and then delegates to another [FrameAwaiter].
 */
class FrameAwaiter private constructor(
    @JvmField val kind: Int,
    @JvmField val impl: Any,
    @JvmField val store: Any
) : CoroutineContext.Element {

    constructor(choreographer: Choreographer, frameDispatchState: FrameDispatchState) :
        this(0, choreographer, frameDispatchState)

    constructor(frameSource: FrameSource) : this(1, frameSource, LegacyDrawTask())

    /**
     * The gate starts enabled, so callers go straight to the delegate while enabled stays true;
     * items collects the continuations parked while it is false.
     */
    constructor(delegate: FrameAwaiter) : this(
        2,
        delegate,
        ItemState().apply {
            value = Any()
            items = ArrayList<Any?>()
            pending = ArrayList<Any?>()
            enabled = true
        }
    )

    override val key: CoroutineContext.Key<*>
        get() = FrameClocks.KEY

    suspend fun awaitNextFrame(synchronizer: OneArgFunction): Any? {
        return when (this.kind) {
            0 -> {
                val frameDispatchState = store as FrameDispatchState
                suspendCancellableCoroutine<Any?> { continuation ->
                    val frameCallbackAdapter = FrameCallbackAdapter(continuation, this, synchronizer)
                    // When the choreographer matches, the waiter joins the shared batch under the
                    // lock, so concurrent callers add to one list and only one of them posts the
                    // shared callback. Otherwise a private callback is posted directly.
                    if (frameDispatchState.choreographer == impl as Choreographer) {
                        synchronized(frameDispatchState.lock) {
                            frameDispatchState.pendingCallbacks.add(frameCallbackAdapter)
                            if (!frameDispatchState.frameScheduled) {
                                frameDispatchState.frameScheduled = true
                                frameDispatchState.choreographer.postFrameCallback(frameDispatchState.frameCallback)
                            }
                        }
                        // Removal takes the same lock, so a cancelled waiter leaves the pending
                        // list and is not resumed when the batch runs.
                        continuation.invokeOnCancellation {
                            synchronized(frameDispatchState.lock) {
                                frameDispatchState.pendingCallbacks.remove(frameCallbackAdapter)
                            }
                        }
                    } else {
                        val choreographer = impl as Choreographer
                        choreographer.postFrameCallback(frameCallbackAdapter)
                        continuation.invokeOnCancellation {
                            choreographer.removeFrameCallback(frameCallbackAdapter)
                        }
                    }
                }
            }
            1 -> {
                suspendCancellableCoroutine<Any?> { continuation ->
                    val engine = store as LegacyDrawTask
                    val request = FrameRequest()
                    request.continuation = continuation
                    request.action = synchronizer
                    // Cancellation uses the returned message handle to withdraw the queued
                    // request.
                    val drawingMessage = engine.enqueue(request, impl as FrameSource)
                    continuation.invokeOnCancellation {
                        drawingMessage.cancel()
                    }
                }
            }
            else -> {
                val requestOneFrameHandler = store as ItemState
                // The gate flag is read under the value object's monitor, which is the same lock
                // that guards the items list.
                val opened = synchronized(requestOneFrameHandler.value) {
                    requestOneFrameHandler.enabled
                }
                // Wait for the gate to open before asking the delegate for a frame
                if (!opened) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        synchronized(requestOneFrameHandler.value) {
                            requestOneFrameHandler.items.add(continuation)
                        }
                        continuation.invokeOnCancellation {
                            synchronized(requestOneFrameHandler.value) {
                                requestOneFrameHandler.items.remove(continuation)
                            }
                        }
                    }
                }
                (impl as FrameAwaiter).awaitNextFrame(synchronizer)
            }
        }
    }
}
