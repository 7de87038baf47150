package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The block that a LifecycleBlockRunner runs while its lifecycle owner lives, and its coroutine
 * context.
 */
public abstract class ResumeState {
    public CoroutineContext context;

    public abstract void execute();
}
