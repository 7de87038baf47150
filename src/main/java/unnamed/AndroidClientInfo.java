/*
 * Immutable value object holding twelve device and build properties as a ClientInfo subtype.
 * equals and hashCode both use every field, so two instances built from the same values work the
 * same as map keys or set members. toString lists all fields in declaration order.
 * ClientInfoEncoder reads these fields directly to serialize them.
 */
package unnamed;

public final class AndroidClientInfo
extends ClientInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Stores the arguments as given, with no checks. equals and hashCode call methods on each
     * field of this instance, so every argument is expected to be non-null.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Only another AndroidClientInfo can be equal; any other ClientInfo subtype or null gives
        // false.
        if (object instanceof AndroidClientInfo) {
            AndroidClientInfo clientInfo = (AndroidClientInfo)object;
            // Fields are compared in declaration order, and the chain stops at the first mismatch.
            return this.sdkVersion.equals(clientInfo.sdkVersion) && this.model.equals(clientInfo.model) && this.hardware.equals(clientInfo.hardware) && this.device.equals(clientInfo.device) && this.product.equals(clientInfo.product) && this.osBuild.equals(clientInfo.osBuild) && this.manufacturer.equals(clientInfo.manufacturer) && this.fingerprint.equals(clientInfo.fingerprint) && this.locale.equals(clientInfo.locale) && this.country.equals(clientInfo.country) && this.mccMnc.equals(clientInfo.mccMnc) && this.applicationBuild.equals(clientInfo.applicationBuild);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003 in hex. The hash starts from the sdkVersion hash XOR 1000003, then
        // for each later field multiplies by 1000003 and XORs in that field's hash, with int
        // overflow wrapping. Example with two fields: h = ((a ^ 1000003) * 1000003) ^ b. Equal
        // objects always give equal hashes because the same fields feed both methods.
        return (((((((((((this.sdkVersion.hashCode() ^ 0xF4243) * 1000003 ^ this.model.hashCode()) * 1000003 ^ this.hardware.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003 ^ this.product.hashCode()) * 1000003 ^ this.osBuild.hashCode()) * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.fingerprint.hashCode()) * 1000003 ^ this.locale.hashCode()) * 1000003 ^ this.country.hashCode()) * 1000003 ^ this.mccMnc.hashCode()) * 1000003 ^ this.applicationBuild.hashCode();
    }

    @Override
    public final String toString() {
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }
}
