package unnamed;

/** Receives a value associated with a key. */
public interface ResultListener {
    public void onResult(AccessibilityKey key, Object value);
}
