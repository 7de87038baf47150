/*
 * Runs one of three deferred actions chosen by taskType, casting owner, pending and start to the
 * types that action needs, and returns the shared zj2.xwzp value on every path. Type 0 begins a
 * transition on a container. Type 1 either starts the effect's transition or registers and
 * immediately cancels an end listener. Any other type updates or creates a MenuDismisser's state
 * from a holder and bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class DeferredInvoke extends FragmentCallbackBase implements fi0 {
    public final int taskType;
    public final Object owner;
    public final Object pending;
    public final Object start;

    /**
     * Builds a type-1 task: obj goes to start and the container to pending, which are the slots
     * the type-1 branch reads.
     */
    public DeferredInvoke(androidx.fragment.app.mpow effect, Object obj, ViewGroup viewgroup) {
        super(0);
        this.taskType = 1;
        this.owner = effect;
        this.start = obj;
        this.pending = viewgroup;
    }

    /**
     * Callers must supply field types that match taskType, since invoke casts each field by branch
     * and a mismatch fails there with ClassCastException.
     */
    public DeferredInvoke(Object owner, Object pending, Object start, int tasktype) {
        super(0);
        this.taskType = tasktype;
        this.owner = owner;
        this.pending = pending;
        this.start = start;
    }

    @Override
    public final Object invoke() {
        int taskType = this.taskType;
        zj2 unit = zj2.xwzp;
        Object owner = this.owner;
        Object pending = this.pending;
        Object start = this.start;
        switch (taskType) {
            case 0:
                ((androidx.fragment.app.mpow) owner).cjea.beginTransition((ViewGroup) pending, start);
                return unit;
            case 1:
                {
                    androidx.fragment.app.mpow effect = (androidx.fragment.app.mpow) owner;
                    ArrayList infos = effect.nvkl;
                    TransitionImpl transitionImpl = effect.cjea;
                    // Breaking out of this labeled block means the list was empty or every
                    // operation had seekingEnabled set, so startTransition runs. Finding an unset
                    // flag instead reaches the listener path.
                    allFlagged: {
                        if (!infos.isEmpty()) {
                            int size = infos.size();
                            int i = 0;
                            Object info;
                            // Leave the block when every entry has the flag set.
                            do {
                                if (i >= size) {
                                    break allFlagged;
                                }
                                info = infos.get(i);
                                i++;
                            } while (((TransitionInfo) info).operation.seekingEnabled);
                            androidx.fragment.app.r.B(2);
                            CancelSignal signal = new CancelSignal();
                            // The listener goes on the first entry's fragment even when a later
                            // entry stopped the loop. For example, flags [true, false] stop the
                            // loop at index 1, yet index 0 is used.
                            transitionImpl.setTransitionEndListener(((TransitionInfo) infos.get(0)).operation.fragment, start, signal, new DispatchRunnable(19, effect));
                            signal.cancel();
                            return unit;
                        }
                    }
                    androidx.fragment.app.r.B(2);
                    Object transition = effect.j;
                    ViewGroup container = (ViewGroup) pending;
                    transitionImpl.startTransition(transition, new TaskRunnable(effect, 20, container));
                    return unit;
                }
            default:
                {
                    Bundle bundle = (Bundle) start;
                    SavedStateHolder holder = (SavedStateHolder) pending;
                    MenuDismisser dismisser = (MenuDismisser) owner;
                    if (dismisser.getActive() != null) {
                        dismisser.update(holder, bundle);
                    } else {
                        dismisser.create(holder, bundle);
                    }
                    return unit;
                }
        }
    }
}
