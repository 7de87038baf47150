/*
 * Message holding session info and a timestamp, with presenceBits recording which ones were set:
 * bit 1 for session info, bit 2 for the timestamp. A single registered default instance backs
 * newBuilder and dynamicMethod.
 */
package unnamed;

public final class TimedRecord extends ProtoMessageBase {
    private static final TimedRecord DEFAULT_INSTANCE;
    private int presenceBits;
    private SessionInfo sessionInfo;
    private long timestampMillis;

    static {
        TimedRecord timedRecord = new TimedRecord();
        DEFAULT_INSTANCE = timedRecord;
        ProtoMessageBase.registerDefaultInstance(TimedRecord.class, timedRecord);
    }

    public static CyAdapter newBuilder() {
        return (CyAdapter) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSessionInfo(TimedRecord timedRecord, SessionInfo sessionInfo) {
        timedRecord.sessionInfo = sessionInfo;
        timedRecord.presenceBits |= 1;
    }

    public static void setTimestamp(TimedRecord timedRecord, long value) {
        timedRecord.presenceBits |= 2;
        timedRecord.timestampMillis = value;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are shifted down by one: 1 yields byte 1, 3 the message info, 4 a new empty
        // record, 5 a CyAdapter over the default, and 6 the default itself; any other code throws
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                TimedRecord defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new TimedRecord();
            case 4:
                return new CyAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
