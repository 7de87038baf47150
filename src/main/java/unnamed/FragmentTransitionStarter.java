/*
 * Runs as a no-argument callback that asks the fragment state's cjea to build a transition for a
 * container. When a transition comes back, a DeferredInvoke is placed in the shared holder for the
 * caller to read. When none comes back, the state's k flag is set instead. The callback always
 * returns UnitValue.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.mpow;
import androidx.fragment.app.r;

import java.util.Objects;

public final class FragmentTransitionStarter extends FragmentCallbackBase implements NoArgFunction {
    public final mpow fragmentState;
    public final ViewGroup container;
    public final Object transition;
    public final ObjectHolder ref;

    public FragmentTransitionStarter(mpow fragmentState, ViewGroup container, Object transition, ObjectHolder ref) {
        super(0);
        this.fragmentState = fragmentState;
        this.container = container;
        this.transition = transition;
        this.ref = ref;
    }

    @Override
    public final Object invoke() {
        r.B(2);
        mpow fragmentStateManager = this.fragmentState;
        // The result goes into j before the null check, so later readers of j see null when
        // creation failed.
        fragmentStateManager.j = fragmentStateManager.cjea.createTransition(this.container, this.transition);
        if (this.fragmentState.j == null) {
            r.B(2);
            this.fragmentState.k = true;
        } else {
            Object obj = this.transition;
            ViewGroup viewGroup = this.container;
            // Handing the DeferredInvoke out through ref.element lets the code that created this
            // callback pick it up after invoke returns.
            this.ref.element = new DeferredInvoke(fragmentState, obj, viewGroup);
            if (r.B(2)) {
                Objects.toString(this.fragmentState.tfhs);
                Objects.toString(this.fragmentState.bgdu);
            }
        }
        return UnitValue.INSTANCE;
    }
}
