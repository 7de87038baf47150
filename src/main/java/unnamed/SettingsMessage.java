/*
 * Message type on GeneratedMessageBase with six scalar fields and a presence bitfield. Static
 * helpers each set one value and OR its bit into bitField0. newBuilder obtains a builder from the
 * default instance. dynamicMethod answers each operation code with schema info, a fresh instance,
 * a RecentAppsDelegate builder, an initialized marker or the default instance.
 */
package unnamed;

public final class SettingsMessage extends
        GeneratedMessageBase {

    private int count;

    private boolean active;

    private int priority;

    private long timestamp;

    private int bitField0;

    private int mode;

    private boolean enabled;

    /**
     * Returns the default instance's builder cast to RecentAppsDelegate, the same type that
     * dynamicMethod's builder case constructs.
     */
    public static RecentAppsDelegate newBuilder() {
        return (RecentAppsDelegate) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Bits accumulate and are never cleared here. Starting from 0, setEnabled then setMode leave
     * bitField0 at 0x08 | 0x20 = 0x28.
     */
    public static void setEnabled(SettingsMessage message, boolean value) {
        message.bitField0 |= 0x00000008;
        message.enabled = value;
    }

    /**
     * Marks priority as present with bit 0x10 even though the value becomes 0, so the zero is
     * recorded as explicitly set.
     */
    public static void resetPriority(SettingsMessage message) {
        message.bitField0 |= 0x00000010;
        message.priority = 0;
    }

    public static void setTimestamp(SettingsMessage message, long value) {
        message.bitField0 |= 0x00000004;
        message.timestamp = value;
    }

    public static void setMode(SettingsMessage message, int value) {
        message.bitField0 |= 0x00000020;
        message.mode = value;
    }

    /**
     * Can only set active to true; no shown helper sets it back to false.
     */
    public static void markActive(SettingsMessage message) {
        message.bitField0 |= 0x00000002;
        message.active = true;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are shifted down by one, so methodToInvoke 1 hits case 0 and returns 1. A code
        // without a case reaches throw null and raises NullPointerException.
        switch (methodToInvoke - 1) {
            case 2 /* message info */:
            {
                Object[] objects =
                        new Object[] {
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""
                        };
                return new z82(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3 /* new mutable instance */:
            {
                return new SettingsMessage();
            }
            case 4 /* new builder */:
            {
                return new RecentAppsDelegate(DEFAULT_INSTANCE);
            }
            case 0 /* memoized isInitialized */:
            {
                return (byte) 1;
            }
            case 5 /* default instance */:
            {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }

    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        // Created and registered against this class at class initialization, so newBuilder and
        // case 5 can use it.
        DEFAULT_INSTANCE = new SettingsMessage();
        GeneratedMessageBase.registerDefaultInstance(
                SettingsMessage.class, DEFAULT_INSTANCE);
    }
}
