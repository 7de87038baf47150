package unnamed;

public final class AccessibilityKey {
    public boolean fallbackEnabled;
    public final String keyName;
    public final Operation serializer;

    public AccessibilityKey(String keyName) {
        this(keyName, new DefaultSerializer(29));
    }

    public AccessibilityKey(String keyName, Operation serializer) {
        this.keyName = keyName;
        this.serializer = serializer;
    }

    public AccessibilityKey(String keyName, boolean fallbackEnabled, Operation serializer) {
        this(keyName, serializer);
        this.fallbackEnabled = fallbackEnabled;
    }

    public AccessibilityKey(String keyName, int fallbackFlag) {
        this(keyName);
        this.fallbackEnabled = true;
    }

    @Override
    public final String toString() {
        return StringFormatter.format("AccessibilityKey: ", this.keyName);
    }
}
