/*
 * Holds references to three text views; each starts null.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHolder {
    public TextView primaryText;
    public TextView secondaryText;
    public TextView tertiaryText;
}
