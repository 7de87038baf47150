/*
 * Writes a device-information record into an EncodingSink as twelve named fields, from sdkVersion
 * through applicationBuild. Each FieldDescriptor constant names one field, and encode pairs it
 * with the matching DeviceInfoData value, adding them in declaration order. The shared INSTANCE
 * keeps no per-call state, so one object serves every call.
 */
package unnamed;

import java.io.IOException;

public final class DeviceInfoEncoder implements ActivityMarker {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldDescriptor SDK_VERSION_KEY = FieldDescriptor.withName("sdkVersion");
    public static final FieldDescriptor MODEL_KEY = FieldDescriptor.withName("model");
    public static final FieldDescriptor HARDWARE_KEY = FieldDescriptor.withName("hardware");
    public static final FieldDescriptor DEVICE_KEY = FieldDescriptor.withName("device");
    public static final FieldDescriptor PRODUCT_KEY = FieldDescriptor.withName("product");
    public static final FieldDescriptor OS_BUILD_KEY = FieldDescriptor.withName("osBuild");
    public static final FieldDescriptor MANUFACTURER_KEY = FieldDescriptor.withName("manufacturer");
    public static final FieldDescriptor FINGERPRINT_KEY = FieldDescriptor.withName("fingerprint");
    public static final FieldDescriptor LOCALE_KEY = FieldDescriptor.withName("locale");
    public static final FieldDescriptor COUNTRY_KEY = FieldDescriptor.withName("country");
    public static final FieldDescriptor MCC_MNC_KEY = FieldDescriptor.withName("mccMnc");
    public static final FieldDescriptor APPLICATION_BUILD_KEY = FieldDescriptor.withName("applicationBuild");

    @Override
    public final void encode(Object source, Object output) throws IOException {
        // source must be a DeviceInfoData and output an EncodingSink. All three casts run before
        // the first add call completes, so a wrong type throws ClassCastException with nothing
        // written.
        AbstractItem object = (AbstractItem) source;
        EncodingSink sink = (EncodingSink) output;
        // If an add throws IOException, it propagates and the fields after it are not added.
        // Nothing here undoes the fields already added.
        sink.add(SDK_VERSION_KEY, ((DeviceInfoData) object).sdkVersion);
        sink.add(MODEL_KEY, ((DeviceInfoData) object).model);
        sink.add(HARDWARE_KEY, ((DeviceInfoData) object).hardware);
        sink.add(DEVICE_KEY, ((DeviceInfoData) object).device);
        sink.add(PRODUCT_KEY, ((DeviceInfoData) object).product);
        sink.add(OS_BUILD_KEY, ((DeviceInfoData) object).osBuild);
        sink.add(MANUFACTURER_KEY, ((DeviceInfoData) object).manufacturer);
        sink.add(FINGERPRINT_KEY, ((DeviceInfoData) object).fingerprint);
        sink.add(LOCALE_KEY, ((DeviceInfoData) object).locale);
        sink.add(COUNTRY_KEY, ((DeviceInfoData) object).country);
        sink.add(MCC_MNC_KEY, ((DeviceInfoData) object).mccMnc);
        sink.add(APPLICATION_BUILD_KEY, ((DeviceInfoData) object).applicationBuild);
    }
}
