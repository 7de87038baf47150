/*
 * Groups one row's icon, title and subtitle views; the fields are null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class RowViewHolder {
    public ImageView icon;
    public TextView title, subtitle;
}
