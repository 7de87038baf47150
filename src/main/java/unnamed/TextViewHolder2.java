/*
 * Search result view holder that looks up its term text view once, at construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder2
extends SearchViewHolder {
    public final TextView text;

    public TextViewHolder2(View view) {
        super(view);
        this.text = (TextView)view.findViewById(ViewIds.term);
    }
}
