package unnamed;

public final class EmptyMessageLite extends GeneratedMessageBase {
    private static final EmptyMessageLite defaultInstance;

    static {
        EmptyMessageLite instance = new EmptyMessageLite();
        defaultInstance = instance;
        registerDefaultInstance(EmptyMessageLite.class, instance);
    }

    public static EmptyMessageLite getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int ordinal = i - 1;
        if (ordinal == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new EmptyMessageLite();
            }
            if (ordinal == 4) {
                return new ForwardingHolder(defaultInstance);
            }
            if (ordinal == 5) {
                return defaultInstance;
            }
            throw null;
        }
        EmptyMessageLite instance = defaultInstance;
        return new MessageSchemaInfo(instance, "\u0004\u0000", null);
    }
}
