package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * Branches of DismissListener2 that nothing builds and that cannot compile here: a dismissal
 * through a dispatch holder (1) and the policy slide's panel hide (the default branch); their
 * targets' classes exist nowhere in the project. Moved unchanged out of DismissListener2; this
 * file stays out of the build.
 */
public abstract class DismissListener2OrphanBranches {
    public int kind;
    public Object event;

    public final void onDismiss(final DialogInterface dialogInterface) {
        switch (kind) {
            case 1:
                DispatchRunnable runnable = ((DispatchHolder) this.event).target;
                PermissionFragment permissionFragment = (PermissionFragment) runnable.target;
                permissionFragment.updateAccessibilityButtons(permissionFragment.permissionState);
                ((PermissionFragment) runnable.target).onTitleChanged(null);
                break;
            // Every kind other than 0 to 4 lands here.
            default:
                ((SlideClickListener) this.event).panel.hide();
        }
    }
}
