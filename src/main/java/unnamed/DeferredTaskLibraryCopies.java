package unnamed;

/**
 * Library internals copied into DeferredTask: a root-shell library's service-server hand-off (kind 2, with its import) and a log transport's upload step (the default). Nothing in the app builds a DeferredTask of these kinds and they cannot compile here. Moved unchanged out of DeferredTask; this file stays out of the build.
 */
public abstract class DeferredTaskLibraryCopies {
    public void run() {
        switch (this.kind) {
            case 2:
                RootServiceServer.rqym(
                        (RootServiceServer)this.owner,
                        (IBinder[])this.argument,
                        this.flag,
                        (Intent)this.payload
                );
                return;
            default:
                OutputSink outputSink = (OutputSink)this.owner;
                UploadContext transportContext = (UploadContext)this.argument;
                Runnable runnable = (Runnable)this.payload;
                // The dropped-events supplier is added before the network check, so it is queued
                // on every path.
                ComposedObject composed = (ComposedObject) outputSink.composed;
                try {
                    ComposedObject composedObject = (ComposedObject) outputSink.source;
                    Objects.requireNonNull(composedObject);
                    composed.add(new DroppedEventsSupplier(composedObject, 1));

                    // A null NetworkInfo means no active network and is treated like a
                    // disconnected one.
                    NetworkInfo netinfo = ((ConnectivityManager)((Context)outputSink.context).getSystemService("connectivity")).getActiveNetworkInfo();
                    if (netinfo == null || !netinfo.isConnected()) {
                        composed.add(new RetryTask(outputSink, this.flag, transportContext));
                    } else {
                        outputSink.dispatch(transportContext, this.flag);
                    }
                } catch (DispatchException e) {
                    ((MultiHolder)outputSink.holder).scheduleJob(transportContext, this.flag + 1, false);
                } finally {
                    // Runs on success, on failure, and when any other exception escapes.
                    runnable.run();
                }
                return;
        }
    }

import com.topjohnwu.superuser.internal.RootServiceServer;
}
