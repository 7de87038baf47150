/*
 * Writes a log event into an encoding sink as seven named fields. One shared instance holds the
 * field descriptors, whose names are the keys the sink receives. encode casts its arguments, so
 * the value must be a LogEventData and the context an EncodingSink. The two time fields and the
 * timezone offset go through addLong and the rest through addObject.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder implements ActivityMarker {
   public static final EventEncoder INSTANCE = new EventEncoder();
   public static final FieldDescriptor eventTimeKey = FieldDescriptor.withName("eventTimeMs");
   public static final FieldDescriptor eventCodeKey = FieldDescriptor.withName("eventCode");
   public static final FieldDescriptor eventUptimeKey = FieldDescriptor.withName("eventUptimeMs");
   public static final FieldDescriptor sourceExtensionKey = FieldDescriptor.withName("sourceExtension");
   public static final FieldDescriptor sourceExtensionProtoKey = FieldDescriptor.withName("sourceExtensionJsonProto3");
   public static final FieldDescriptor timezoneOffsetSecondsKey = FieldDescriptor.withName("timezoneOffsetSeconds");
   public static final FieldDescriptor networkInfoKey = FieldDescriptor.withName("networkConnectionInfo");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      LogEvent event = (LogEvent)value;
      EncodingSink sink = (EncodingSink)context;
      long eventTime = ((LogEventData)event).eventTimeMs;
      sink.addLong(eventTimeKey, eventTime);
      LogEventData data = (LogEventData)event;
      Integer eventCode = data.eventCode;
      sink.addObject(eventCodeKey, eventCode);
      sink.addLong(eventUptimeKey, data.eventUptimeMs);
      sink.addObject(sourceExtensionKey, data.sourceExtension);
      sink.addObject(sourceExtensionProtoKey, data.sourceExtensionJsonProto3);
      sink.addLong(timezoneOffsetSecondsKey, data.timezoneOffsetSeconds);
      sink.addObject(networkInfoKey, data.networkConnectionInfo);
   }
}
