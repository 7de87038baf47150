package unnamed;

import android.content.Context;

/**
 * The icon picker's view side, told by the presenter what changed in the list and the selection.
 */
public interface IcdBaseCallback {
    Context getContext();

    void cancelPending();

    void notifyItemChanged(int position);

    void setHasSelection(boolean hasSelection);

    void setSelectAllEnabled(boolean enabled);
}
