/*
 * Holds references to the three text views of one item row.
 */
package unnamed;

import android.widget.TextView;

public final class ItemViewHolder3 {
    public TextView primaryText;
    public TextView secondaryText;
    public TextView tertiaryText;
}
