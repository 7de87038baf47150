/*
 * Loads one font for a fixed request. When an event delivers a listener, it also queues a
 * ServiceInitTask on a lazily created background executor. lock guards listener, mainHandler and
 * both executor fields. reset clears them and shuts the executor down, after which the next
 * onEvent builds a new one.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FontProviderWorker implements EventListener
{
    public final Context context;
    public final InputFilter2 fontProvider;
    public Handler mainHandler;
    public PermissionUtil listener;
    public final Object lock;
    public final FontDescriptor request;
    public ThreadPoolExecutor backupExecutor;
    public ThreadPoolExecutor executor;

    public FontProviderWorker(final Context context, final FontDescriptor request)
    {
        this.lock = new Object();
        LocaleHelper.checkNotNull(context, "Context cannot be null");
        // Only the application context is kept, so the worker holds no reference to an activity or
        // other short-lived context.
        this.context = context.getApplicationContext();
        this.request = request;
        this.fontProvider = PreviewHolder.defaultProvider;
    }

    public final FontResultInfo fetchFont()
    {
        try
        {
            final ArrayList list = new ArrayList<>(1);
            Objects.requireNonNull(request);
            list.add(request);
            // The request goes in as a one-element unmodifiable list. A count of 0 marks success,
            // and any other value is passed on with that number in the message.
            final ListState result = FontQuery.fetch(context, Collections.unmodifiableList(list));
            final int count = result.count;
            if (count == 0)
            {
                // The first item holds the result array for the single request, and its first
                // entry is returned.
                final FontResultInfo[] array = (FontResultInfo[]) result.items.get(0);
                if (array != null && array.length != 0)
                {
                    return array[0];
                }
                Log2.throwRuntimeMessage("fetchFonts failed (empty result)");
                return null;
            }
            else
            {
                Log2.throwRuntimeMessage(StringBuilderUtil.concat(count, "fetchFonts failed (", ")"));
                return null;
            }
        }
        catch (PackageManager.NameNotFoundException ex)
        {
            Log2.throwRuntimeCause("provider not found", (Throwable)ex);
            return null;
        }
    }

    public final void reset()
    {
        synchronized (this.lock)
        {
            this.listener = null;
            final Handler mainHandler = this.mainHandler;
            if (mainHandler != null)
            {
                mainHandler.removeCallbacks((Runnable)null);
            }
            this.mainHandler = null;
            final ThreadPoolExecutor backupExecutor = this.backupExecutor;
            if (backupExecutor != null)
            {
                backupExecutor.shutdown();
            }
            // executor is cleared together with backupExecutor, so the null check in onEvent
            // recreates both.
            this.executor = null;
            this.backupExecutor = null;
        }
    }

    @Override
    public final void onEvent(final PermissionUtil listener)
    {
        synchronized (this.lock)
        {
            // The listener is stored and then checked in separate locked blocks, so a reset
            // between them clears it and no task is queued.
            this.listener = listener;
        }
        synchronized (this.lock)
        {
            if (this.listener != null)
            {
                if (executor == null)
                {
                    final NamedThreadFactory threadFactory = new NamedThreadFactory("emojiCompat");
                    // Core size 0, at most one thread and an unbounded queue: tasks run one at a
                    // time in submission order, and the single thread ends after 15 idle seconds.
                    backupExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
                    backupExecutor.allowCoreThreadTimeOut(true);
                    executor = backupExecutor;
                }
                executor.execute(new ServiceInitTask(15, this));
            }
        }
    }
}
