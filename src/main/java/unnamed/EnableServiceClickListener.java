/*
 * Dialog click listener that asks AccessibilityUtils.enableAccessibilityService to act, passing
 * the permission snapshot, index, activity and callback captured at construction, with true as the
 * last argument.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class EnableServiceClickListener implements DialogInterface.OnClickListener {

  public final PermissionSnapshot permissionState;
  public final int which;
  public final Activity activity;
  public final ChangeCallback callback;

  public EnableServiceClickListener(PermissionSnapshot permissionState,
                               int which, Activity activity,ChangeCallback callback) {
    this.permissionState = permissionState;
    this.which = which;
    this.activity = activity;

    this.callback = callback;
  }

    @Override
    public void onClick(DialogInterface dialog, int button) {
	   // The dialog and the clicked button are both ignored, so every button wired to this
	   // listener does the same.
	   AccessibilityUtils.enableAccessibilityService(this.permissionState, this.which, this.activity, this.callback, true);
	}
}
