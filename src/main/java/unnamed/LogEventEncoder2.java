/*
 * Writes a LogEvent's logSource and logEventDropped values into an EncoderContext, each under a
 * FieldDescriptor built once in the static initializer. Each descriptor carries a map keyed by
 * EventSource.class that holds an ItemRecord with a field code: 1 for logSource and 2 for
 * logEventDropped.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventEncoder2 implements ObjectEncoder {
    public static final LogEventEncoder2 INSTANCE = new LogEventEncoder2();
    public static final FieldDescriptor logSourceDescriptor;
    public static final FieldDescriptor logEventDroppedDescriptor;

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Both casts assume callers pass a LogEvent and an EncoderContext; any other object throws
        // ClassCastException.
        LogEvent logEvent = (LogEvent) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.add(logSourceDescriptor, logEvent.logSource);
        encoderContext.add(logEventDroppedDescriptor, logEvent.logEventDropped);
    }

    static {
        ItemRecordFactory builder = ItemRecordFactory.create();
        builder.code = 1;
        ItemRecord build = builder.build();
        HashMap hm = new HashMap();
        hm.put(EventSource.class, build);
        // Copying hm into a fresh HashMap before wrapping it means later changes to hm never reach
        // the descriptor.
        logSourceDescriptor = new FieldDescriptor("logSource", Collections.unmodifiableMap(new HashMap(hm)));
        ItemRecordFactory builder2 = ItemRecordFactory.create();
        builder2.code = 2;
        ItemRecord build2 = builder2.build();
        HashMap hm2 = new HashMap();
        hm2.put(EventSource.class, build2);
        logEventDroppedDescriptor = new FieldDescriptor("logEventDropped", Collections.unmodifiableMap(new HashMap(hm2)));
    }
}
