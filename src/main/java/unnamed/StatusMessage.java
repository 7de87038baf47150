/*
 * Message type whose dynamicMethod answers the base class's numbered requests with a constant
 * byte, a message-info object, a new instance, a wrapper around the shared default instance, or
 * that default itself.
 */
package unnamed;

public final class StatusMessage extends ProtoMessageBase {
    private static final StatusMessage DEFAULT_INSTANCE;
    private int pendingCount_;
    private int pendingLimit_;

    static {
        StatusMessage defaultInstance = new StatusMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(StatusMessage.class, defaultInstance);
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Requests count from 1, so request 1 maps to case 0 and returns 1, and request 4 maps to
        // case 3 and builds a new instance. Request 2 and any number outside 1 to 6 reach default
        // and throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] info = {
                        "",
                        "",
                        InfoFactory.DEFAULT_ENTRY
                };
                StatusMessage statusMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(statusMessage, "", info);
            case 3:
                return new StatusMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
