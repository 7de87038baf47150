/*
 * A Choreographer frame callback whose behaviour depends on the constructor that built it. The
 * Runnable form runs its runnable on the next frame. The ProfileInstallerInitializer form instead
 * posts a DeferredStartTask to the main looper, to start a few seconds later.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedFrameCallback implements Choreographer.FrameCallback {
    public final int mode;
    public final Object target;

    /**
     * The initializer argument is not stored. Only the context is kept, and mode 1 sends doFrame
     * into the delayed-start branch.
     */
    public DelayedFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.mode = 1;
        this.target = context;
    }

    public DelayedFrameCallback(Runnable runnable) {
        this.mode = 0;
        this.target = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((Runnable) target).run();
                return;
            default:
                Context context = (Context) target;
                // From API 28 the handler comes from PlatformApiCompat.createHandler, while older
                // versions get a plain Handler on the main looper.
                Handler createHandler = Build.VERSION.SDK_INT >= 28 ? PlatformApiCompat.createHandler(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // starts the task after 5 seconds plus a random extra of under one second
                int max = Math.max(1000, 1);
                long baseDelay = 5000;
                long nextInt = (long) new Random().nextInt(max);
                // Example: a random draw of 347 gives 5000 + 347 = 5347 ms, and the delay stays
                // within 5000 to 5999 ms.
                createHandler.postDelayed(new DeferredStartTask(context, 2), baseDelay + nextInt);
        }
    }
}
