/*
 * Bridges a task's outcome to the buffered channel kept by ChannelBackedTask: success calls bgdu
 * with null, while a failure that channel.c rejects goes to the context's exception handler unless
 * already handled.
 */
package unnamed;

import kotlinx.coroutines.channels.xwzp;

public final class CoroutineResumer extends ChannelBackedTask implements StateAwareListener {
    @Override
    public final void onFailure(Throwable cause, boolean handled) {
        if (channel.c(cause, false)) {
            return;
        }
        if (handled) {
        } else {
            Preconditions.handleException(context, cause);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        channel.bgdu(null);
    }

    public CoroutineResumer(CancellationCause cancellationCause, xwzp bufferedChannel) {
        super(cancellationCause, bufferedChannel);
    }
}
