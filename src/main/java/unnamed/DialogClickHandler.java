/*
 * One dialog click listener whose behaviour depends on dispatchId, with target cast to the type
 * each branch needs. Id 0 writes choice 2 into an int array. Id 1 resets the brightness-slider
 * calibration. Any other id deletes a broadcast entry's preferences and closes its dialog
 * fragment.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.brightness.BrightnessCalibrationActivity;

import java.util.Map;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int dispatchId;
    public final Object target;

    public DialogClickHandler(int dispatchId, Object target) {
        this.dispatchId = dispatchId;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (dispatchId) {
            case 0:
                ((int[]) target)[0] = 2;
                break;
            case 1:
                BrightnessCalibrationActivity activity = (BrightnessCalibrationActivity) target;
                String prefKey = AppSettings.BRIGHTNESS_SLIDER_CALIBRATION.getKey();

                // The calibration stored under the slider key is handled on a background executor,
                // while the in-memory state below is reset at once without waiting for that task.
                ThreadPoolManager.runTask(
                        new DispatchTask2(activity, prefKey, 4),
                        ExecutorType.BACKGROUND
                );

                activity.calibration = new BrightnessCalibration();
                activity.pendingPoints.clear();
                activity.currentPoint = null;

                Toast.makeText(activity,
                        StringResources.calibration_reset,
                        Toast.LENGTH_SHORT).show();

                // After the toast, the screen goes back to its first step with the fresh
                // calibration and no pending points.
                activity.showStartState();
                break;
            default:
                BroadcastActionDialog dialog1 = (BroadcastActionDialog) target;
                // Returns early when the fragment is detached, because requireContext throws
                // IllegalStateException when there is no host.
                if (!dialog1.isAdded()) {
                    return;
                }

                dialog1.requireContext();
                SharedPreferences prefs = PreferencesUtil.getPrefs(dialog1.getContext());
                // Removes every preference whose value names this broadcast, then the broadcast's
                // own item key, and only then reports through the fragment result and dismisses.
                for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                    if (entry.getValue().equals("BROADCAST_INFO_" + dialog1.broadcastId)) {
                        PreferencesUtil.deleteKey(entry.getKey());
                    }
                }
                PreferencesUtil.deleteKey("broadcast_item:" + dialog1.broadcastId);
                dialog1.setFragmentResult(dialog1.broadcastId, true);
                dialog1.dismiss();
        }
    }
}
