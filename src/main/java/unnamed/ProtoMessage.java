/*
 * Defines a message with two string fields that default to empty; parseFrom decodes bytes against
 * a shared default instance, which the static block creates and registers with
 * GeneratedMessageBase.
 */
package unnamed;

public final  class ProtoMessage extends GeneratedMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private  String name_ = "";

    private  String value_ = "";

    public static ProtoMessage parseFrom(byte[] data) {
        ProtoMessage result = (ProtoMessage) GeneratedMessageBase.parseBytes(DEFAULT_INSTANCE, data);
        return result;
    }

    @Override
    public final Object dispatch(int method) {
        // Shifts the code down by one: method 5 gives i = 4 and a new ProtoMessageBuilder; 1
        // yields byte 1, 3 the message info, 4 a fresh instance and 6 the default, while 2 or any
        // other code throws NullPointerException.
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                Object[] objects = new Object[] { "", "", "" };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            if (i != 3) {
                if (i == 4) {
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                if (i != 5) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoMessage();
        }

        return (byte) 1;
    }

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageBase.registerDefault(ProtoMessage.class, protoMessage);
    }
}
