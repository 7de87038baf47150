/*
 * Mutable holder pairing an icon view with its text label.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class MenuItemViews {
    public AppCompatImageView icon;
    public TextView label;
}
