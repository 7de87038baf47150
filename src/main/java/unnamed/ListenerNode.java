package unnamed;

import java.util.concurrent.Executor;

/**
 * A {@code Runnable} paired with the {@code Executor} that runs it, linked to
 * the next node through {@code next}.
 */
public final class ListenerNode {
    public static final ListenerNode EMPTY = new ListenerNode(null, null);
    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(final Runnable task, final Executor executor) {
        super();
        this.task = task;
        this.executor = executor;
    }
}
