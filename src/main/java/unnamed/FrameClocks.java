package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The coroutine-context key under which a FrameAwaiter is found.
 */
public final class FrameClocks {
    public static final CoroutineContext.Key<CoroutineContext.Element> KEY = new CoroutineContext.Key<CoroutineContext.Element>() {
    };
}
