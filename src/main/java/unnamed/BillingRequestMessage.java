/*
 * Message type built on GeneratedMessageBase, with three optional fields and a payload that holds
 * one of two message types. Static setters write fields directly and record presence in bitField:
 * 1 for state, 2 for metadata, 4 for platform. The payload keeps one value plus its case number,
 * with 0 meaning unset. The default instance is registered at class load and backs newBuilder,
 * parseFrom and dynamicMethod, which answers numbered requests for an initialization byte, the
 * schema, new instances, builders and the default instance.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzjz;

public final class BillingRequestMessage extends GeneratedMessageBase {

    private static final BillingRequestMessage DEFAULT_INSTANCE = new BillingRequestMessage();
    private int bitField;
    private Object payload;
    private int state;
    private SettingsMessage2 metadata;
    private int platform;
    /**
     * Setting either payload replaces the other: 6 marks a SettingsMessage and 7 a FlagMessage.
     */
    private int payloadCase = 0;

    static {
        GeneratedMessageBase.registerDefaultInstance(BillingRequestMessage.class, DEFAULT_INSTANCE);
    }

    public BillingRequestMessage() {
        super();
    }

    public static void setFirstPayload(final BillingRequestMessage BillingRequestMessageInstance, final FlagMessage flagMessage) {
        BillingRequestMessageInstance.payload = flagMessage;
        BillingRequestMessageInstance.payloadCase = 7;
    }

    public static void setSecondPayload(final BillingRequestMessage billingRequestMessageInstance, final SettingsMessage settingLanguageMessage) {
        billingRequestMessageInstance.payload = settingLanguageMessage;
        billingRequestMessageInstance.payloadCase = 6;
    }

    public static void setState(final BillingRequestMessage BillingRequestMessageInstance, final int stateValue) {
        // The stored value is one less than the argument, so passing 3 stores 2.
        BillingRequestMessageInstance.state = stateValue - 1;
        BillingRequestMessageInstance.bitField |= 1;
    }

    public static BillingRequestMessageBuilder newBuilder() {
        return (BillingRequestMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BillingRequestMessage parseFrom(final byte[] byteArray) {
        BillingRequestMessage BillingRequestMessageInstance = (BillingRequestMessage) GeneratedMessageBase.parseMessage(DEFAULT_INSTANCE, byteArray);
        return BillingRequestMessageInstance;
    }

    public static void setPlatform(final BillingRequestMessage billingRequestMessage, final zzjz platform) {
        billingRequestMessage.platform = platform.zza();
        billingRequestMessage.bitField |= 4;
    }

    public static void setMetadata(final BillingRequestMessage billingRequestMessage, final SettingsMessage2 metadata) {
        billingRequestMessage.metadata = metadata;
        billingRequestMessage.bitField |= 2;
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke) {
        // Shifting by one maps request codes 1, 3, 4, 5 and 6 onto these cases; code 1 answers
        // with the byte 1.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArray = new Object[]{"", "", "", "", Schema.stateVerifier, "", SettingsProto.class, "", Schema.platformVerifier, SettingsMessage.class, FlagMessage.class};
                BillingRequestMessage defaultInstance = BillingRequestMessage.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objArray);
            case 3:
                return new BillingRequestMessage();
            case 4:
                return new BillingRequestMessageBuilder(BillingRequestMessage.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final FlagMessage getFirstPayload() {
        if (this.payloadCase == 7) {
            FlagMessage flagMessage = (FlagMessage) this.payload;
            return flagMessage;
        }
        // Without case 7 the getter returns the FlagMessage default rather than null, even while a
        // SettingsMessage is held.
        return FlagMessage.getDefaultInstance();
    }
}
