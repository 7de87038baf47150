/*
 * Contract for a popup list window. Callers set its adapter, title, icon and horizontal and
 * vertical offsets, call show with two ints, check isShowing, and end it with dismiss.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupWindowController {
    void dismiss();

    CharSequence getTitle();

    boolean isShowing();

    void setAdapter(ListAdapter listAdapter);

    void setHorizontalOriginalOffset(int i);

    int getVerticalOffset();

    int getHorizontalOffset();

    void setHorizontalOffset(int i);

    void setVerticalOffset(int i);

    void setTitle(CharSequence charSequence);

    Drawable getIcon();

    void setIcon(Drawable icon);

    void show(int i, int i1);
}
