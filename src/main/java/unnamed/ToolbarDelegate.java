/*
 * Abstract contract for a toolbar-like bar covering title, subtitle, icon, logo, custom view, home
 * button, menu and inflater, plus collapse, dismiss and a showing check. Subclasses supply every
 * behavior, and menuHost and enabled are plain public fields with no logic here.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ToolbarDelegate {

    public Object menuHost;
    public boolean enabled;

    public abstract void setHomeButtonEnabled(boolean homeButtonEnabled);

    public abstract void setCustomView(View customView);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setLogo(int resId);

    public abstract void setIcon(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract View getCustomView();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract android.view.Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract void collapse();

    public abstract void dismiss();

    public abstract boolean isShowing();
}
