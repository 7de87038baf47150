/*
 * Message type built on GeneratedMessageBase with an int count, two NestedMessage fields and a
 * presence bitfield. It has no accessors. dynamicMethod answers an operation code with one of five
 * results: an initialized marker, schema info, a fresh instance, a ProtoMessage3Builder or the
 * shared default instance.
 */
package unnamed;

public final class ProtoMessage3 extends
        GeneratedMessageBase {

    private int count;

    private NestedMessage firstMessage;

    private NestedMessage secondMessage;

    private int bitField0;

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are shifted down by one. For example, methodToInvoke 4 lands on case 3 and returns
        // a fresh instance. Code 2 has no case, so it reaches throw null and raises
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0 /* memoized isInitialized */:
            {
                // Always 1, so this message reports itself initialized with no field checks.
                return (byte) 1;
            }
            case 2 /* message info */:
            {
                Object[] objects =
                        new Object[] {
                                "",
                                "",
                                "",
                                "",
                                ProtoEnumVerifier.INSTANCE
                        };
                return new z82(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3 /* new mutable instance */:
            {
                return new ProtoMessage3();
            }
            case 4 /* new builder */:
            {
                return new ProtoMessage3Builder(DEFAULT_INSTANCE);
            }
            case 5 /* default instance */:
            {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }

    private static final ProtoMessage3 DEFAULT_INSTANCE;

    static {
        // Created and registered against this class during class initialization, so cases 4 and 5
        // can hand it out.
        DEFAULT_INSTANCE = new ProtoMessage3();
        GeneratedMessageBase.registerDefaultInstance(
                ProtoMessage3.class, DEFAULT_INSTANCE);
    }
}
