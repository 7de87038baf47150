package unnamed;

/**
 * The action behind a dialog or bottom-sheet button. Returns true when the action was carried
 * out, so the caller may close what showed the button.
 */
public interface ActionCallback {
    boolean onClick();
}
