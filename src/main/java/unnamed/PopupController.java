package unnamed;

/**
 * Handle for a popup whose content is a MenuListViewBase.
 */
public interface PopupController {
    public MenuListViewBase getContent();

    void dismiss();

    boolean isShowing();

    void show();
}
