/*
 * Writes a TimeSegment as two fields, startMs tagged 1 and then endMs tagged 2, into an
 * EncodingSink through one shared INSTANCE. The static block builds each field descriptor once,
 * with an unmodifiable map from ProtoField.class to its tag.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class SegmentEncoder implements ActivityMarker {

    public static final SegmentEncoder INSTANCE = new SegmentEncoder();

    public static final u80 startMsField;

    public static final u80 endMsField;

    static {
        ProtoFieldImpl startTag = new ProtoFieldImpl(1);
        HashMap map = new HashMap<>();
        map.put(ProtoField.class, startTag);
        startMsField =
                new u80("startMs", Collections.unmodifiableMap(new HashMap<>(map)));

        ProtoFieldImpl endTag = new ProtoFieldImpl(2);
        HashMap map1 = new HashMap<>();
        map1.put(ProtoField.class, endTag);
        endMsField =
                new u80("endMs", Collections.unmodifiableMap(new HashMap<>(map1)));
    }

    @Override
    public final void encode(Object value, Object encoder) throws IOException {
        // A value that is not a TimeSegment, or an encoder that is not an EncodingSink, fails here
        // with ClassCastException.
        var segment = (TimeSegment) value;
        var encoder0 = (EncodingSink) encoder;
        encoder0.add(startMsField, segment.startMs);
        encoder0.add(endMsField, segment.endMs);
    }
}
