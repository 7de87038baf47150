/*
 * Abstract contract for an action bar. Subclasses must supply the title, subtitle, icon, display
 * flags, menu visibility, key dispatch, height and showing state. Menu opening and closing, view
 * collapse, key handling, onShow and action-mode creation have inert defaults, so a subclass
 * overrides only those it supports.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

public abstract class ActionBarCompat {

    public abstract void invalidate();

    public void onShow() {}

    public abstract int getDisplayFlags();

    public abstract boolean dispatchKeyEvent(int keyCode, KeyEvent event);

    public abstract Context getContext();

    /**
     * Default returns false, like openMenu, closeMenu and collapseView, so nothing happens here
     * unless a subclass overrides it.
     */
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean closeMenu() {
        return false;
    }

    public abstract void setHomeEnabled(boolean enabled);

    public abstract void setTitleEnabled(boolean enabled);

    public abstract void dismiss();

    public abstract void setDisplayFlags(int flags);

    public abstract void recreate();

    public abstract void setIcon(Drawable icon);

    public abstract void setAnimationEnabled(boolean enabled);

    public abstract void setSubtitle(String subtitle);

    public boolean openMenu() {
        return false;
    }

    public abstract void invalidateOptionsMenu();

    public abstract void setMenuVisible(boolean visible);

    public abstract void setTitle(CharSequence title);

    /**
     * Default gives no action mode, so a caller must handle null unless the subclass overrides
     * this.
     */
    public ActionModeCompat createActionMode(CardContainer container) {
        return null;
    }

    public abstract boolean isShowing();

    public abstract int getHeight();

    public boolean collapseView() {
        return false;
    }
}
