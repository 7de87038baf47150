/*
 * Names a key and pairs it with a two-argument function that combines a parent value with a child
 * value, plus a fallbackEnabled flag; toString prefixes the name for display.
 */
package unnamed;

import java.util.function.BiFunction;

public final class AccessibilityKey {
    public boolean fallbackEnabled;
    public final String keyName;
    public final BiFunction<Object, Object, Object> serializer;

    public AccessibilityKey(String keyName) {
        // The default merge keeps the parent value and takes the child value only when it is null.
        this(keyName, (parent, child) -> parent == null ? child : parent);
    }

    public AccessibilityKey(String keyName, BiFunction<Object, Object, Object> serializer) {
        this.keyName = keyName;
        this.serializer = serializer;
    }

    public AccessibilityKey(String keyName, boolean fallbackEnabled, BiFunction<Object, Object, Object> serializer) {
        this(keyName, serializer);
        this.fallbackEnabled = fallbackEnabled;
    }

    /**
     * Uses the default merge and always turns fallbackEnabled on, whatever the int argument.
     */
    public AccessibilityKey(String keyName, int fallbackFlag) {
        this(keyName);
        this.fallbackEnabled = true;
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("AccessibilityKey: ", this.keyName);
    }
}
