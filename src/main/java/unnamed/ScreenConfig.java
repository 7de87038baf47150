/*
 * Holds a screen configuration message. Its static setters write a field and mark it present in
 * bitField0, and dynamicMethod dispatches the calls for building, creating and describing
 * instances.
 */
package unnamed;

public final class ScreenConfig extends ProtoMessageBase {
    private static final ScreenConfig DEFAULT_INSTANCE;
    /**
     * Presence bits: 2 flagged, 4 timestamp, 8 enabled, 0x10 count, 0x20 limit.
     */
    private int bitField0;
    private long timestamp;
    private boolean flagged;
    private boolean enabled;
    private int count;
    private int limit;
    private int pending;
    public static void resetCount(ScreenConfig config) {
        config.bitField0 |= 0x10;
        config.count = 0;
    }
    public static void setTimestamp(ScreenConfig config, long timestamp) {
        config.bitField0 |= 4;
        config.timestamp = timestamp;
    }
    public static void setLimit(ScreenConfig config, int limit) {
        config.bitField0 |= 0x20;
        config.limit = limit;
    }
    public static void setEnabled(ScreenConfig config, boolean enabled) {
        config.bitField0 |= 8;
        config.enabled = enabled;
    }
    /**
     * Can only set flagged to true.
     */
    public static void setFlagged(ScreenConfig config) {
        config.bitField0 |= 2;
        config.flagged = true;
    }
    static {
        // The default instance is created and registered once, when the class loads; newBuilder
        // and dynamicMethod both depend on it.
        ScreenConfig challengeRequests = new ScreenConfig();
        DEFAULT_INSTANCE = challengeRequests;
        ProtoMessageBase.registerDefault(ScreenConfig.class, challengeRequests);
    }

    public static SetEventRequest newBuilder() {
        return (SetEventRequest) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted by one. A code of 1 returns the byte 1, 4 returns a new instance, 5
        // returns a builder over the default instance and 6 returns the default itself. Any other
        // code, including 2, reaches throw null and throws NullPointerException.
        switch(i - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] newReferenceArray = new Object[]{"", "", "", "", "", "", ""};
                String newMessageInfo = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, newMessageInfo, newReferenceArray);
            case 3:
                return new ScreenConfig();
            case 4:
                return new SetEventRequest(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
