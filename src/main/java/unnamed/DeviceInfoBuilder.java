/*
 * Builds a DeviceInfo message, where each mutator first calls copyOnWrite and then forwards to a
 * static DeviceInfo helper on this.instance; new mutators should keep that order. The method names
 * do not match what they write: setCount sets the screen width, setLevel the screen height, reset
 * clears the build id, and recycle sets the unknown timestamp.
 */
package unnamed;

public final class DeviceInfoBuilder extends MessageBuilder {
    public final void reset() {
        copyOnWrite();
        DeviceInfo.clearBuildId((DeviceInfo) this.instance);
    }

    public final void setTimestamp(long timestamp) {
        copyOnWrite();
        DeviceInfo.setLastUpdateTime((DeviceInfo) this.instance, timestamp);
    }

    public final void recycle() {
        copyOnWrite();
        DeviceInfo.setUnknownTimestamp((DeviceInfo) this.instance);
    }

    public final void setLocale(String locale) {
        copyOnWrite();
        DeviceInfo.setLocale((DeviceInfo) this.instance, locale);
    }

    public final void setCount(int count) {
        copyOnWrite();
        DeviceInfo.setScreenWidth((DeviceInfo) this.instance, count);
    }

    public final void setLevel(int level) {
        copyOnWrite();
        DeviceInfo.setScreenHeight((DeviceInfo) this.instance, level);
    }

    public DeviceInfoBuilder(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
