/*
 * Generated-style message with one string field. A single default instance is made and registered
 * at class load, and parseFrom builds messages from bytes through it.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageBase {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private String internalGetValue_ = "";

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    public static ProtoMessage2 parseFrom(byte[] bytes) {
        return (ProtoMessage2) GeneratedMessageBase.parseFromBytes(DEFAULT_INSTANCE, bytes);
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i) {
        // Dispatch on i - 1: for example, i = 4 gives 3 and a new empty message. i = 1 returns
        // byte 1, i = 3 the schema info, i = 5 a ForwardingHolder and i = 6 the default instance.
        int  value= i - 1;
        if (value != 0) {
            if (value != 2) {
                if (value != 3) {
                    if (value != 4) {
                        if (value == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new ForwardingHolder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage2();
            }
            return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
