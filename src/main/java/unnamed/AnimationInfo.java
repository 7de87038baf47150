/*
 * Plain holder that groups an animator, its listener, a name, a cleanup step, the target view and
 * that view's window id.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class AnimationInfo {
    public Animator animator;
    public TransitionListener listener;
    public String name;
    public Cleanup transition;
    public View view;
    public WindowId windowId;
}
