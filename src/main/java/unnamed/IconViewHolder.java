package unnamed;

/**
 * A row of the icon picker list: a click on it selects or deselects its icon through the
 * presenter that its adapter's host holds.
 */
public interface IconViewHolder {
    int getAdapterPosition();

    Adapter getAdapter();

    interface Adapter {
        Host getHost();
    }

    interface Host {
        Presenter getPresenter();
    }

    /**
     * The picker's list items (SelectableIcon), the ids selected in order, its IcdBaseCallback and
     * its settings.
     */
    interface Presenter {
        Object getItems();

        Object getSelected();

        Object getCallback();

        Settings getSettings();

        // -1 when no item has the icon id.
        int findPosition(int iconId);

        void refresh();
    }

    /**
     * maxSelection -1 means no limit.
     */
    interface Settings {
        boolean getMultiSelect();

        int getMaxSelection();

        boolean getShowMaxMessage();

        boolean getAllowEmpty();
    }
}
