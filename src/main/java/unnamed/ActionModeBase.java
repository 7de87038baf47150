/*
 * Abstract contract for a contextual action mode. Subclasses supply finishing, title and subtitle
 * text (set directly or from resource ids), a custom view, the menu and its inflater, and
 * invalidation. The two public fields, titleOptional and tag, are plain state kept for subclasses
 * and callers, and nothing here reads them.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeBase {
    public boolean titleOptional;
    public Object tag;

    public abstract void finish();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setSubtitleResource(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitleOptionalHint(boolean z);

    public abstract void setTitleResource(int i);

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract View getCustomView();
}
