package unnamed;

/**
 * Told whether a privileged write, a command or a permission request succeeded; the same answer
 * as a ChangeCallback, so a ClickCallback goes wherever one is asked for.
 */
public interface ClickCallback extends ChangeCallback {
    void onResult(boolean success);

    @Override
    default void onChanged(boolean success) {
        onResult(success);
    }
}
