package unnamed;

/**
 * Handle for a popup whose content is a list view.
 */
public interface PopupController {
    public android.widget.ListView getContent();

    void dismiss();

    boolean isShowing();

    void show();
}
