package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Result;

/**
 * Modes of ScreenReceiver that copy library internals and that no code here builds: mode 1, a
 * coroutine's broadcast continuation (kotlinx), and mode 3, the Play review library's package
 * watcher. Moved unchanged out of ScreenReceiver; this file stays out of the build.
 */
public abstract class ScreenReceiverLibraryCopies {
    public ScreenReceiver(ReviewCallback callback) {
        this.mode = 3;
        target = callback;
    }

    public ScreenReceiver(final ThemeDelegate continuation, final ReceiverHandler block) {
        mode = 1;
        payload = block;
        this.target = continuation;
    }

    public final void onReceive(final Context context, final Intent intent) {
        switch (mode){
            case 1: {
                try {
                    ((ReceiverHandler) payload).invoke(this, intent);
                } catch (Throwable throwable) {
                    // The first failure resumes the continuation with the error. target is then
                    // cleared, so later failures are rethrown to the caller.
                    final ThemeDelegate continuation = (ThemeDelegate) target;
                    if (continuation == null) {
                        throw throwable;
                    } else {
                        continuation.resumeWith(Result.constructor_impl(new Result.Failure(throwable)));
                        target = null;
                    }
                }
                break;
            }
            default: {
                final Uri data = intent.getData();
                final String packageName = data != null ? data.getSchemeSpecificPart() : null;
                if ("com.google.android.gms".equals(packageName)) {
                    final Object pendingRequest = ((ReviewCallback) target).pendingRequest;
                    throw null;
                }
                break;
            }
        }
    }
}
