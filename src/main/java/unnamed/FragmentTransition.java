/*
 * Abstract base for fragment transitions, with enter and exit hooks and two state flags; the
 * default onStart and onCancel only require a non-null container.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class FragmentTransition {
    public boolean isExiting;
    public boolean isEntering;

    public boolean isDialogFragment() {
        return this instanceof androidx.fragment.app.bgdu;
    }

    public abstract void onEnter(ViewGroup container);

    public abstract void onExit(ViewGroup container);

    public void onStart(ViewGroup viewGroup) {
        viewGroup.getClass();
    }

    public void onCancel(BackEventCompat backEventCompat, ViewGroup viewGroup) {
        viewGroup.getClass();
    }
}
