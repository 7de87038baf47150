/*
 * Message class in the lite-protobuf style, with one string field and a bit field. When the class
 * loads, it creates one shared default instance and registers it with GeneratedMessageBase.
 * dynamicMethod answers the base class's numbered requests.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessageBase {
    private int bitField;
    private static final ProtoConfig DEFAULT_INSTANCE;
    private String stringValue = "";

    static {
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        GeneratedMessageBase.registerDefaultInstance(ProtoConfig.class, protoConfig);
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int index) {
        // After shifting by one, index 1 returns byte 1, 3 the message info, 4 a fresh instance, 5
        // a ForwardingHolder on the default, and 6 the default itself. Index 2 and every other
        // value throw a NullPointerException.
        switch (index - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                        });
            case 3:
                return new ProtoConfig();
            case 4:
                return new ForwardingHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
