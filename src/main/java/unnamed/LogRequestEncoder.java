/*
 * Encodes a log request field by field into an EncodingSink, through one shared instance and field
 * descriptors created once when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements ActivityMarker {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final u80 requestTimeMs = u80.xwzp("requestTimeMs");
    public static final u80 requestUptimeMs = u80.xwzp("requestUptimeMs");
    public static final u80 clientInfo = u80.xwzp("clientInfo");
    public static final u80 logSource = u80.xwzp("logSource");
    public static final u80 logSourceName = u80.xwzp("logSourceName");
    public static final u80 logEvent = u80.xwzp("logEvent");
    public static final u80 qosTier = u80.xwzp("qosTier");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        RequestBase request = (RequestBase) obj;
        EncodingSink encodingSink = (EncodingSink) obj2;
        // Fields go out in a fixed order: the two timestamps as longs, then client info, source,
        // source name and event as objects.
        encodingSink.encodeLong(requestTimeMs, ((LogRequest) request).requestTimeMs);
        LogRequest cast = (LogRequest) request;
        encodingSink.encodeLong(requestUptimeMs, cast.requestUptimeMs);
        encodingSink.encodeObject(clientInfo, cast.clientInfo);
        encodingSink.encodeObject(logSource, cast.logSource);
        encodingSink.encodeObject(logSourceName, cast.logSourceName);
        encodingSink.encodeObject(logEvent, cast.logEvent);
        // The qos tier is always written as QosTier.DEFAULT and is not read from the request.
        encodingSink.encodeObject(qosTier, QosTier.DEFAULT);
    }
}
