/*
 * Process-wide runtime that holds two clocks, a backend configuration and a work scheduler, and
 * turns events into Analytics objects for the "cct" backend. initialize must run before
 * getInstance, which otherwise logs an error and returns null.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    /**
     * Volatile, so the double-checked lock in initialize publishes the built holder to other
     * threads.
     */
    public static volatile RuntimeHolder runtime;
    public final EventTransport configuration;
    public final SearchFilter2 uptimeClock;
    public final SearchFilter2 wallClock;
    public final OutputSink workScheduler;

    public TransportRuntime(SearchFilter2 searchFilter2, SearchFilter2 searchFilter22, EventTransport backendFactories, OutputSink workScheduler, CountdownOverlay m) {
        this.uptimeClock = searchFilter2;
        this.wallClock = searchFilter22;
        this.configuration = backendFactories;
        this.workScheduler = workScheduler;
        ((Executor) m.executor).execute(new FutureWatcher(24, m));
    }

    public static TransportRuntime getInstance() {
        RuntimeHolder holder = runtime;
        if (holder != null) {
            return (TransportRuntime) holder.ref.get();
        }
        Logger4.logError("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        if (runtime == null) {
            synchronized (TransportRuntime.class) {
                if (runtime == null) {
                    PersistentCache go = new PersistentCache();
                    // Calling getClass on a null context throws here, before anything is stored.
                    context.getClass();
                    go.context = context;
                    runtime = go.build();
                }
            }
        }
    }

    public final Analytics createEvent(Event event) {
        Set set;
        // Event instances get the shared SUPPORTED_ENCODINGS set wrapped read-only, so callers
        // cannot change it.
        if (event instanceof Event) {
            set = Collections.unmodifiableSet(Event.SUPPORTED_ENCODINGS);
        } else {
            set = Collections.singleton(new Encoding("proto"));
        }
        Analytics builder = TransportContext.builder();
        event.getClass();
        builder.backendName = "cct";
        String extra = event.eventCode;
        // A missing event code becomes empty, so event "a" with no code gives the extras "1$a\"
        // encoded as UTF-8.
        if (extra == null) {
            extra = "";
        }
        builder.extras = ("1$" + event.eventName + "\\" + extra).getBytes(Charset.forName("UTF-8"));
        return new Analytics(set, builder.build(), this);
    }
}
