/*
 * Routes a dialog dismissal to one of several actions chosen by the kind code given at
 * construction, with event holding the object that action needs. Kind 0 forwards to a dialog
 * fragment, kinds 2 and 3 refresh a permission fragment's accessibility buttons and clear its
 * title, and kind 4 schedules a delayed runnable on the main thread. Any other kind does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Cast according to kind: a DialogFragment for 0 and a SettingsPermissionListener for 2 and 3,
     * while kind 4 ignores it.
     */
    public final Object event;
    public DismissListener2(int kind, Object event){
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                androidx.fragment.app.DialogFragment f = (androidx.fragment.app.DialogFragment) this.event;
                // The dismissal is forwarded only when the fragment holds a dialog.
                Dialog dialog = f.getDialog();
                if (dialog != null) {
                    f.onDismiss(dialog);
                }
                break;
            case 2:
                final PermissionFragment fragment = ((SettingsPermissionListener) this.event).fragment;
                fragment.updateAccessibilityButtons(fragment.permissionState);
                fragment.onTitleChanged(null);
                break;
            case 3:
                PermissionFragment fragment2 = ((SettingsPermissionListener) this.event).fragment;
                fragment2.updateAccessibilityButtons(fragment2.permissionState);
                fragment2.onTitleChanged(null);
                break;
            case 4:
                // Runs 300 ms later on the main looper and receives this listener itself rather
                // than event.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(21, this), 300L);
                break;
        }
    }
}
