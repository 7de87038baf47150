package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the action log list (ActionListAdapter mode 0): the action label, its
 * message and the result mark.
 */
public final class LogItemHolder {
    public TextView actionView;
    public TextView messageView;
    public ImageView resultView;
}
