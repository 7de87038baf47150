/*
 * Builder that fills the wrapped message after ensureNotBuilt: addEventRecord stores the built
 * request as session info, and addTimestamp stores it as screen config.
 */
package unnamed;

public final class MessageBuilder extends MessageBuilderBase {
    public final void addEventRecord(EventRequest eventRequest) {
        ensureNotBuilt();
        ProtoFieldSetter.setSessionInfo((ProtoFieldSetter) this.message, (SessionInfo) eventRequest.build());
    }

    public final void addTimestamp(SetEventRequest setRequest) {
        ensureNotBuilt();
        ProtoFieldSetter.setScreenConfig((ProtoFieldSetter) this.message, (ScreenConfig) setRequest.build());
    }

    public MessageBuilder(ProtoMessageBase protoMessageBase) {
        super(protoMessageBase);
    }
}
