/*
 * Serializes a LogEvent into an EncodingSink as two tagged fields, logSource under tag 1 and
 * logEventDropped under tag 2. The field descriptors are built once in the static block and shared
 * through the single INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventEncoder implements ActivityMarker {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final EncoderField logSourceKey;
    public static final EncoderField logEventDroppedKey;

    static {
        // Each field's property map ties EncodedIntTag to its tag number and is copied into an
        // unmodifiable map, so the descriptor cannot change afterwards.
        TagEncoder logSourceTag = new TagEncoder(1);
        HashMap logSourceProperties = new HashMap<>();
        logSourceProperties.put(EncodedIntTag.class, logSourceTag);
        logSourceKey = new EncoderField("logSource", Collections.unmodifiableMap(new HashMap<>(logSourceProperties)));
        TagEncoder logEventDroppedTag = new TagEncoder(2);
        HashMap logEventDroppedProperties = new HashMap<>();
        logEventDroppedProperties.put(EncodedIntTag.class, logEventDroppedTag);
        logEventDroppedKey = new EncoderField("logEventDropped", Collections.unmodifiableMap(new HashMap<>(logEventDroppedProperties)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so any other types throw ClassCastException
        // before anything is written.
        LogEvent logEvent = (LogEvent) obj;
        EncodingSink encodingSink = (EncodingSink) obj2;
        encodingSink.add(logSourceKey, logEvent.logSource);
        encodingSink.add(logEventDroppedKey, logEvent.logEventDropped);
    }
}
