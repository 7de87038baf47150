/*
 * A message type with one optional `mode` field whose presence is tracked in bit 0 of
 * `bitField0_`. A static default instance is created and registered with the base class at class
 * load. `newBuilder` and `dispatchMethod` serve builders, fresh instances and that default
 * instance from it.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int mode_;

    public static ContextAdapter newBuilder() {
        return (ContextAdapter) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setModeValue(ConfigMessage configMessage, int i) {
        // The value stored is one less than the argument: passing 3 stores `mode_` as 2, and the
        // bit then marks the field as set.
        configMessage.mode_ = i - 1;
        configMessage.bitField0_ |= 1;
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke) {
        // Selectors are 1-based: selector 5 reaches case 4 and returns a new builder. Selector 2,
        // and any value outside 1 to 6, falls to the default and ends in an exception.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: // newMessageInfo
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Schema.syntax});
            case 3: // newMutableInstance
                return new ConfigMessage();
            case 4: // newBuilder
                return new ContextAdapter(DEFAULT_INSTANCE);
            case 5: // getDefaultInstance
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // The instance must exist before registration so that `newBuilder` and the base class can
        // reach it.
        DEFAULT_INSTANCE = new ConfigMessage();
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }
}
