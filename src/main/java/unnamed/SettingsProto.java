/*
 * Message type whose dispatch answers the base class's numbered requests, built around a default
 * instance that is created and registered when the class loads.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessageBase {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField0;
    private int value;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        GeneratedMessageBase.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dispatch(int method) {
        // Requests map as follows: 1 gives byte 1, 3 gives schema info over the default instance,
        // 4 a new instance, 5 a ForwardingHolder around the default, and 6 the default itself; 2
        // and any other value reach throw null, which raises NullPointerException.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ForwardingHolder(DEFAULT_INSTANCE);
                }
                return new SettingsProto();
            }
            Object[] objects = {"", "", Schema.VERIFIER};
            SettingsProto settingsProto = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(settingsProto, "", objects);
        }
        return (byte) 1;
    }
}
