/*
 * Holds two transition implementations and a helper that sets one visibility value on a list of
 * views.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewVisibilityUtils {
    public static final PlatformTransitionImpl DEFAULT_FACTORY = new PlatformTransitionImpl();
    public static final TransitionImplBase REFLECTED_FACTORY;

    static {
        TransitionImplBase transitionImplBase;
        try {
            // Built reflectively with its no-arg constructor. Any failure leaves REFLECTED_FACTORY
            // null, so users must check it.
            transitionImplBase = (TransitionImplBase) ReflectedTransitionImpl.class.getDeclaredConstructor(null).newInstance(null);
        } catch (Exception e) {
            transitionImplBase = null;
        }
        REFLECTED_FACTORY = transitionImplBase;
    }

    public static void setAllVisibility(int i, ArrayList arrayList) {
        int size = arrayList.size();
        int i2 = 0;
        while (i2 < size) {
            Object obj = arrayList.get(i2);
            i2++;
            ((View) obj).setVisibility(i);
        }
    }
}
