/*
 * Value object that pairs a network type with a mobile subtype. It has an equals that tolerates
 * null, a hash that combines both fields, and a readable toString.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$NetworkType;

public final class NetworkConnectionInfoData extends AutoValueBase {
    public final NetworkConnectionInfo$MobileSubtype mobileSubtype;
    public final NetworkConnectionInfo$NetworkType networkType;

    public NetworkConnectionInfoData(NetworkConnectionInfo$NetworkType networkType, NetworkConnectionInfo$MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AutoValueBase) {
            AutoValueBase autoValueBase = (AutoValueBase) obj;
            NetworkConnectionInfo$NetworkType networkConnectionInfo$NetworkType = this.networkType;
            // A field matches when both sides are null or equals() holds; the type is compared
            // first, and the subtype only when the types match.
            if (networkConnectionInfo$NetworkType == null ? ((NetworkConnectionInfoData) autoValueBase).networkType == null : networkConnectionInfo$NetworkType.equals(((NetworkConnectionInfoData) autoValueBase).networkType)) {
                NetworkConnectionInfo$MobileSubtype networkConnectionInfo$MobileSubtype = this.mobileSubtype;
                if (networkConnectionInfo$MobileSubtype == null ? ((NetworkConnectionInfoData) autoValueBase).mobileSubtype == null : networkConnectionInfo$MobileSubtype.equals(((NetworkConnectionInfoData) autoValueBase).mobileSubtype)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkConnectionInfo$NetworkType networkConnectionInfo$NetworkType = this.networkType;
        int iHashCode = networkConnectionInfo$NetworkType == null ? 0 : networkConnectionInfo$NetworkType.hashCode();
        NetworkConnectionInfo$MobileSubtype networkConnectionInfo$MobileSubtype = this.mobileSubtype;
        // The hash is (typeHash ^ 1000003) * 1000003 ^ subtypeHash, with null counted as 0. For
        // example, when both fields are null the product 1000003 * 1000003 wraps in int arithmetic
        // to -721379959, which is then XORed with 0.
        return ((iHashCode ^ 1000003) * 1000003) ^ (networkConnectionInfo$MobileSubtype != null ? networkConnectionInfo$MobileSubtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label is NetworkConnectionInfo, and a null field prints as "null" through string
        // concatenation.
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
