package unnamed;

/**
 * Told whether a permission or setting change went through.
 */
public interface ChangeCallback {
    void onChanged(boolean success);
}
