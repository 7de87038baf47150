/*
 * Searches a view tree depth-first for a key target, visiting only views registered in the weak
 * viewsWithListeners map.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyState {
    public static final ArrayList sharedList = new ArrayList();
    public WeakReference rootRef;
    public SparseArray listenerCache;
    public WeakHashMap viewsWithListeners;

    public final View findUnhandledKeyTarget(View view) {
        WeakHashMap map = this.viewsWithListeners;
        // A missing map or an unregistered view returns null, which also skips that view's whole
        // subtree.
        if (map == null || !map.containsKey(view)) {
            return null;
        }
        // Children are searched first, last child first
        if (view instanceof ViewGroup) {
            // Goes from the highest child index down; the first non-null result from any child
            // wins over the view itself.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View target = findUnhandledKeyTarget(((ViewGroup) view).getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        // A view with no listener list stored under this tag yields null.
        ArrayList list = (ArrayList) view.getTag(ViewIds3.tag_unhandled_key_listeners);
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                throw MiscUtils.failCastAt(list, i);
            }
            return null;
        }
        return null;
    }
}
