/*
 * Message type holding a flag, a description and a list of fields, with one shared default
 * instance created and registered in the static initializer; dispatch answers numbered requests by
 * returning that instance, a fresh one, a builder or field metadata.
 */
package unnamed;

public final class FlagMessage extends GeneratedMessageBase {
    private static final FlagMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean flag_;
    private String description_ = "";
    private ProtoList fields_ = ObjectArrayList.EMPTY_LIST;

    public static FlagMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFlag(FlagMessage flagMessage, boolean flag) {
        // Bit 2 of bitField0_ records that flag_ has been set.
        flagMessage.bitField0_ |= 2;
        flagMessage.flag_ = flag;
    }

    @Override
    public final Object dispatch(int methodToInvoke) {
        // Cases use methodToInvoke minus one, so 1 yields the byte 1 and 2 reaches default.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldType.class, "", ""});
            case 3:
                return new FlagMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        FlagMessage flagMessage = new FlagMessage();
        DEFAULT_INSTANCE = flagMessage;
        GeneratedMessageBase.registerDefaultInstance(FlagMessage.class, flagMessage);
    }
}
