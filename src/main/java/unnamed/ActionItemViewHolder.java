/*
 * Plain holder for an item's image view and text view, both set by callers.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ActionItemViewHolder {
    public AppCompatImageView imageView;
    public TextView           textView;
}
