/*
 * Writes a network connection record into an ObjectEncoderContext as two named fields, networkType
 * and mobileSubtype, through the shared INSTANCE. The incoming object must be a
 * NetworkConnectionInfoData and the writer an ObjectEncoderContext, or the casts throw
 * ClassCastException. Each field value is passed on exactly as read from the record.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$NetworkType;

import java.io.IOException;

public final class NetworkInfoEncoder implements ExtendedCallback {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

    public static final FieldDescriptor NETWORK_TYPE_KEY = FieldDescriptor.of("networkType");

    public static final FieldDescriptor MOBILE_SUBTYPE_KEY = FieldDescriptor.of("mobileSubtype");


    @Override
    public void accept(Object obj, Object writer) throws IOException {
        AutoValueBase data = (AutoValueBase)  obj;
        ObjectEncoderContext output = (ObjectEncoderContext) writer;

        NetworkConnectionInfo$NetworkType networkType = ((NetworkConnectionInfoData) data).networkType;
        output.add(NETWORK_TYPE_KEY, networkType);

        NetworkConnectionInfo$MobileSubtype mobileSubtype = ((NetworkConnectionInfoData) data).mobileSubtype;
        output.add(MOBILE_SUBTYPE_KEY, mobileSubtype);
    }
}
