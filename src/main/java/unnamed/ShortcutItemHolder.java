package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the shortcut list (ActionListAdapter's other mode): label and icon.
 */
public final class ShortcutItemHolder {
    public TextView labelView;
    public ImageView iconView;
}
