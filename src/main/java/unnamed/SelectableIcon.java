package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An icon picker list item and whether it is selected.
 */
public interface SelectableIcon {
    Icon getIcon();

    boolean getSelected();

    void setSelected(boolean selected);

    interface Icon {
        int getIconId();

        // null when the icon has no drawable.
        Drawable createDrawable();
    }
}
