/*
 * Abstract holder for a fragment transaction's settings: queued operations, four animation
 * resources, the back-stack name and flags, breadcrumb titles and shared-element names. Subclasses
 * create operations and commit. addOp stamps each op with the animation values current when it is
 * added, so animations changed later leave queued ops as they were.
 */
package unnamed;

import java.util.ArrayList;

public abstract class TransactionBase 
{
  public ArrayList operations;
  public int breadcrumbShortTitleRes;
  public CharSequence breadcrumbTitle;
  public CharSequence breadcrumbShortTitle;
  public int enterAnim;
  public int exitAnim;
  public int popEnterAnim;
  public int popExitAnim;
  public int breadcrumbTitleRes;
  public String name;
  public boolean addedToBackStack;
  public boolean reorderingAllowed;
  public boolean allowAddToBackStack;
  public int transition;
  public ArrayList sharedElementSourceNames;
  public ArrayList sharedElementTargetNames;
  public ArrayList fragmentTags;

  public abstract androidx.fragment.app.xwzp createOperationWithState(androidx.fragment.app.h fragment, av0 state);
  public abstract androidx.fragment.app.xwzp createOperation(androidx.fragment.app.h fragment);
  public abstract void commit();
  public abstract void doAddOperation(int viewId, androidx.fragment.app.h fragment, String tag, int opId);

  public final void addToBackStack(String str)
  {
    // The name and flag are recorded only when allowAddToBackStack is true; otherwise both stay
    // unchanged and a message is logged.
    if (this.allowAddToBackStack)
    {
      this.addedToBackStack = true;
      this.name = str;
    }
    else
    {
      Logger4.log("This FragmentTransaction is not allowed to be added to the back stack.");
    }
  }

  public final void addOp(LifecycleOperation op)
  {
    // operations has no initializer here, so it must be assigned before the first addOp.
    this.operations.add(op);
    op.enterAnim = this.enterAnim;
    op.exitAnim = this.exitAnim;
    op.popEnterAnim = this.popEnterAnim;
    op.popExitAnim = this.popExitAnim;
  }
}
