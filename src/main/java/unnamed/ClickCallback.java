package unnamed;

/**
 * Told whether a privileged write, a command or a permission request succeeded.
 */
public interface ClickCallback {
    void onResult(boolean success);
}
