/*
 * A protobuf-lite style message with no accessors here; every reflective request goes through
 * dispatchMethod, served from a default instance registered once in the static block.
 */
package unnamed;

public final class ProtoMessageLite extends ProtoMessageBase {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    static {
        ProtoMessageLite defaultInstance = new ProtoMessageLite();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessageLite.class, defaultInstance);
    }

    private int version;
    private int size;

    @Override
    public final Object dispatchMethod(int index) {
        // Shifted by one: index 1 gives byte 1, 3 builds RawInfo from the default instance, 4 a
        // fresh instance, 5 a wrapper around the default, and 6 the default itself; 2 and all
        // other indices throw.
        switch (index - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"", "", InfoFactory.ENUM_VERIFIER};
                ProtoMessageLite defaultInstance = DEFAULT_INSTANCE;
                return new RawInfo(defaultInstance, "", fields);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
