/*
 * Serializes an AndroidClientInfo into an ObjectEncoderContext by writing each of its twelve
 * fields under a named field descriptor. One shared INSTANCE is used. The descriptors are built
 * once when the class loads and are reused for every call. Their names match the AndroidClientInfo
 * field names, so the encoded form mirrors that class one to one.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder
implements ExtendedCallback {
    public static final ClientInfoEncoder INSTANCE;
    public static final FieldDescriptor sdkVersionKey;
    public static final FieldDescriptor modelKey;
    public static final FieldDescriptor hardwareKey;
    public static final FieldDescriptor deviceKey;
    public static final FieldDescriptor productKey;
    public static final FieldDescriptor osBuildKey;
    public static final FieldDescriptor manufacturerKey;
    public static final FieldDescriptor fingerprintKey;
    public static final FieldDescriptor localeKey;
    public static final FieldDescriptor countryKey;
    public static final FieldDescriptor mccMncKey;
    public static final FieldDescriptor applicationBuildKey;

    static {
        INSTANCE = new ClientInfoEncoder();
        sdkVersionKey = FieldDescriptor.of("sdkVersion");
        modelKey = FieldDescriptor.of("model");
        hardwareKey = FieldDescriptor.of("hardware");
        deviceKey = FieldDescriptor.of("device");
        productKey = FieldDescriptor.of("product");
        osBuildKey = FieldDescriptor.of("osBuild");
        manufacturerKey = FieldDescriptor.of("manufacturer");
        fingerprintKey = FieldDescriptor.of("fingerprint");
        localeKey = FieldDescriptor.of("locale");
        countryKey = FieldDescriptor.of("country");
        mccMncKey = FieldDescriptor.of("mccMnc");
        applicationBuildKey = FieldDescriptor.of("applicationBuild");
    }

    @Override
    public final void accept(Object value, Object encoderContext) throws IOException {
        // Both casts assume the caller passes an AndroidClientInfo and an ObjectEncoderContext;
        // any other type throws ClassCastException.
        ClientInfo clientInfo = (ClientInfo)value;
        ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
        AndroidClientInfo info = (AndroidClientInfo)clientInfo;
        // Fields are added in declaration order, and null values are passed to the context as they
        // are. Any IOException from the context propagates to the caller.
        context.add(sdkVersionKey, info.sdkVersion);
        context.add(modelKey, info.model);
        context.add(hardwareKey, info.hardware);
        context.add(deviceKey, info.device);
        context.add(productKey, info.product);
        context.add(osBuildKey, info.osBuild);
        context.add(manufacturerKey, info.manufacturer);
        context.add(fingerprintKey, info.fingerprint);
        context.add(localeKey, info.locale);
        context.add(countryKey, info.country);
        context.add(mccMncKey, info.mccMnc);
        context.add(applicationBuildKey, info.applicationBuild);
    }
}
