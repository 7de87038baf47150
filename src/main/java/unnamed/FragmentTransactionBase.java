/*
 * Holds a fragment transaction's shared state: current animation ids, back-stack flags, naming and
 * the ops list, while subclasses supply the add, hide and lifecycle-cap operations. Each op added
 * through addOp copies the animation ids in effect at that moment, so animations must be set
 * before the ops they should apply to.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public abstract class FragmentTransactionBase {

	public int enterAnim;
	public int exitAnim;
	public int popEnterAnim;
	public int popExitAnim;
	public int breadCrumbTitle;
	public int transitionStyle;
	public ArrayList sharedElementTargets;
	public ArrayList sharedElementSources;
	public boolean reordering;
	public boolean addedToBackStack;
	public String backStackName;
	public ArrayList operations;
	public ArrayList ops;
	public int breadCrumbShortTitle;
	public CharSequence breadCrumbShortTitleText;
	public CharSequence breadCrumbTitleText;
	public boolean allowsBackStack;

	public abstract androidx.fragment.app.xwzp setMaxLifecycle(androidx.fragment.app.i fragment, Lifecycle.State state);

	public abstract androidx.fragment.app.xwzp hide(androidx.fragment.app.i fragment);

	public abstract void doAdd(int containerViewId, androidx.fragment.app.i fragment, String tag, int opType);

	/**
	 * When allowsBackStack is false nothing is recorded and RootServiceHelper.throwState is called
	 * with a message instead.
	 */
	public final void addToBackStack(String name) {
		if (this.allowsBackStack) {
			this.addedToBackStack = true;
			this.backStackName = name;
			return;
		}
		RootServiceHelper.throwState("This FragmentTransaction is not allowed to be added to the back stack.");
	}

	/**
	 * The ops list must already exist before the first call.
	 */
	public final void addOp(TransactionOp op) {
		this.ops.add(op);
		op.enterAnim = this.enterAnim;
		op.exitAnim = this.exitAnim;
		op.popEnterAnim = this.popEnterAnim;
		op.popExitAnim = this.popExitAnim;
	}
}
