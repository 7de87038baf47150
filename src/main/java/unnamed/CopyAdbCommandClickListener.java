/*
 * Click handler for the last adb setup slide. Action 0 copies to the clipboard an adb shell
 * command that grants WRITE_SECURE_SETTINGS to the app package, then shows a short toast. Any
 * other action finishes the hosting activity.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import eu.galsano.preference.UbikiTouchUtil;

public final class CopyAdbCommandClickListener implements View.OnClickListener {
    public final AdbLastSlideFragment fragment;
    public final int action;

    public CopyAdbCommandClickListener(AdbLastSlideFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ClipboardManager clipboard = fragment.getContext().getSystemService(ClipboardManager.class);
                ClipData defaultClip = ClipData.newPlainText("adb",
                        "adb shell pm grant eu.galsano.ubktouch android.permission.WRITE_SECURE_SETTINGS");
                // The cursor flavor flag selects the command that names the cursor package;
                // otherwise the ubktouch clip built above is used. Both clips carry the label adb.
                clipboard.setPrimaryClip(UbikiTouchUtil.FLAVOR_CURSOR
                        ? ClipData.newPlainText("adb",
                        "adb shell pm grant eu.galsano.cursor android.permission.WRITE_SECURE_SETTINGS") : defaultClip);
                UbkUtil.showToastResource(fragment.getContext(), 2131953023, Toast.LENGTH_SHORT);
                return;
            }
            default:
                fragment.requireActivity().finish();
                return;
        }
    }
}
