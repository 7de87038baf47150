/*
 * Once the watched lifecycle reports that it is initialized, posts EmojiInitRunnable to the main
 * thread with a 500 ms delay and then unregisters itself. On API 28 and later the handler comes
 * from AsyncHandlers.create; earlier versions use a plain Handler on the main looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitCallback implements LifecycleCallback {
    public final ObserverRegistry delegate;

    public EmojiInitCallback(EmojiCompatInitializer emojiCompatInitializer, ObserverRegistry registry) {
        this.delegate = registry;
    }

    @Override
    public final void onInitialized(LifecycleSource lifecycleSource) {
        (Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(new EmojiInitRunnable(), 500L);
        // Removing this observer after posting means later events from the registry do not queue
        // the delayed task again.
        delegate.removeObserver(this);
    }
}
