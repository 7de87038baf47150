/*
 * Proxy that turns a request into a best-effort remote call and queues it on the holder's handler
 * under message code 4. The call therefore runs later on that handler's thread rather than inside
 * load.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class CardLoaderProxy
extends BaseCallbackProxy {
    public static final CardContainer DEFAULT_CONTAINER;

    static {
        RetryPolicy retryPolicy = new RetryPolicy(5);
        Backoff backoff = new Backoff(2);
        DEFAULT_CONTAINER = new CardContainer(backoff, retryPolicy);
    }

    public final void load(Request request) {
        Handler handler;
        MessageReader messageReader = new MessageReader();
        messageReader.target = new MessageReader(request);
        // The stream wraps the request inside two nested message readers and lists a single
        // required feature.
        RequestStream requestStream = new RequestStream(messageReader, new Feature[]{GraphicUtil.telemetryPermission}, false);
        TaskSource taskSource = new TaskSource();
        ComponentHolder componentHolder = this.holder;
        BestEffortRemoteCall bestEffortRemoteCall = new BestEffortRemoteCall(requestStream, taskSource, this.listener);
        // The slot captures the holder counter's value at submission time, not when the handler
        // processes the message.
        Slot slot = new Slot(bestEffortRemoteCall, componentHolder.counter.get(), this);
        handler = componentHolder.handler;
        handler.sendMessage(handler.obtainMessage(4, slot));
    }

    public CardLoaderProxy(Context context, CardContainer container, ProxySettings settings) {
        super(context, container, settings);
    }
}
