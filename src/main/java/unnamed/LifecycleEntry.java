/*
 * Mutable record of one fragment operation: the container id, the fragment, four animation ids,
 * whether it adds, and its current and target lifecycle states.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$State;

public final class LifecycleEntry {

    public Lifecycle$State currentState;
    public Lifecycle$State targetState;
    public androidx.fragment.app.i fragment;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public int containerId;
    public boolean isAdd;

    /**
     * Builds an entry with isAdd set to true; both states start at RESUMED.
     */
    public LifecycleEntry(int containerId, androidx.fragment.app.i fragment, int commitTime) {
        this.containerId = containerId;
        this.fragment = fragment;
        isAdd = true;
        currentState = Lifecycle$State.RESUMED;
        targetState = Lifecycle$State.RESUMED;
    }

    /**
     * Builds an entry with isAdd set to false; both states also start at RESUMED.
     */
    public LifecycleEntry(androidx.fragment.app.i fragment, int containerId) {
        this.containerId = containerId;
        this.fragment = fragment;
        isAdd = false;
        currentState = Lifecycle$State.RESUMED;
        targetState = Lifecycle$State.RESUMED;
    }

    /**
     * Leaves the states null, the ids zero and isAdd false for the caller to fill in.
     */
    public LifecycleEntry() {
    }
}
