/*
 * Mutable record of one fragment operation: container id, four animation resources, the fragment,
 * its old and new lifecycle states and whether it adds.
 */
package unnamed;

public final class LifecycleOperation {
    public int containerId;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public androidx.fragment.app.h fragment;
    public LifecycleState oldState;
    public LifecycleState newState;
    public boolean isAdd=false;
    
    /**
     * Both states start as RESUMED and isAdd is set to true.
     */
    public LifecycleOperation(int containerId, androidx.fragment.app.h fragment, int replace) {
        this.containerId=containerId;
        this.fragment=fragment;
        this.isAdd=true;
        this.oldState=this.newState=LifecycleState.RESUMED;
    }
    
    public LifecycleOperation() {}
    
    /**
     * The second argument is stored as containerId, isAdd stays false, and both states start as
     * RESUMED.
     */
    public LifecycleOperation(androidx.fragment.app.h fragment, int remove) {
        this.containerId=remove;
        this.fragment=fragment;
        this.isAdd=false;
        this.oldState=this.newState=LifecycleState.RESUMED;
    }
}
