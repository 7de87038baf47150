/*
 * A lite message with a version code and a name. It is parsed from bytes by
 * GeneratedMessageBase.parseFrom, starting from the registered default instance. dispatch shifts
 * the op code down by one: op 1 returns the initialized byte, 3 the field info, 4 a new instance,
 * 5 a builder and 6 the default. Any other op throws.
 */
package unnamed;

public final class VersionMessage extends GeneratedMessageBase {
    private static final VersionMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int versionCode;
    /**
     * Starts as the empty string rather than null.
     */
    private String name = "";

    public static VersionMessage parseFrom(byte[] bArr) {
        // The default instance serves as the prototype for parsing. Errors surface however
        // GeneratedMessageBase.parseFrom reports them.
        return (VersionMessage) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    @Override
    public final Object dispatch(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                VersionMessage versionMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(versionMessage, "", objArr);
            case 3:
                return new VersionMessage();
            case 4:
                return new VersionMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        VersionMessage versionMessage = new VersionMessage();
        DEFAULT_INSTANCE = versionMessage;
        GeneratedMessageBase.registerDefaultInstance(VersionMessage.class, versionMessage);
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final String getName() {
        return this.name;
    }
}
