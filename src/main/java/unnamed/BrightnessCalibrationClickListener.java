/*
 * One listener type serves several buttons of BrightnessCalibrationActivity and picks its
 * behaviour from the action code fixed at construction. It works directly on the activity's state:
 * the pendingPoints queue of target percentages, currentPoint for the target under test, and the
 * calibration curve. After queueing targets it always hands over to sendNextPoint; after a
 * measurement it also persists the curve and notifies the accessibility service.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.brightness.BrightnessCalibrationActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;

public final class BrightnessCalibrationClickListener implements View.OnClickListener {
    /**
     * 0 runs the preset targets, 1 opens display settings, 2 records a measurement, 3 tests a
     * custom target, 4 asks to reset, and any other value finishes the activity.
     */
    public final int action;

    public final BrightnessCalibrationActivity activity;

    public BrightnessCalibrationClickListener(BrightnessCalibrationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                float[] targetPercents = BrightnessCalibrationActivity.TARGET_PERCENTS;
                ArrayDeque arrayDeque = activity.pendingPoints;
                // Clearing first drops any unfinished earlier run; only the first five
                // TARGET_PERCENTS entries are queued, so that array needs at least five.
                arrayDeque.clear();
                for (int index = 0; index < 5; index++) {
                    arrayDeque.add(targetPercents[index]);
                }
                activity.sendNextPoint();
                return;
            case 1:
                float[] targetPercents2 = BrightnessCalibrationActivity.TARGET_PERCENTS;
                activity.startActivity(new Intent("android.settings.DISPLAY_SETTINGS"));
                return;
            case 2:
                String trim = activity.binding.observedInput.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    activity.binding.observedInput.setError(activity.getString(StringResources.enter_the_percentage_shown_on_the_system_bar));
                    return;
                }
                float parseFloat = 0.0f;
                try {
                    parseFloat = Float.parseFloat(trim);
                } catch (NumberFormatException unused) {
                    activity.binding.observedInput.setError(activity.getString(StringResources.invalid_number));
                    return;
                }
                // Accepts 0 to 100 inclusive; for example 100 is stored and 100.5 shows the range
                // error.
                if (!(parseFloat < 0.0f) && !(parseFloat > 100.0f)) {
                    BrightnessCalibration h = activity.calibration;
                    // Requires a target to have been sent, so currentPoint holds a value when the
                    // measurement is confirmed.
                    float floatValue = activity.currentPoint;
                    ArrayList arrayList = h.points;

                    // Drops an earlier observation whose target is within 0.001 of the current
                    // one, so each target keeps only its latest reading.
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        if (Math.abs(((CurvePoint) arrayList.get(i2)).target - floatValue) < 0.001f) {
                            arrayList.remove(i2);
                            break;
                        }
                    }
                    arrayList.add(new CurvePoint(floatValue, parseFloat));
                    // Re-sorted after every insert so the stored list keeps the comparator's
                    // order.
                    Collections.sort(h.points, new SortComparator(1));

                    // Cleared before saving and advancing, so sendNextPoint starts from no active
                    // target.
                    activity.currentPoint = null;
                    UiCompatUtils.saveBrightnessCalibration(activity, activity.calibration);
                    activity.sendNextPoint();

                    activity.updateEmptyHint();

                    // The service is told about the change through an intent whose action is the
                    // calibration setting's key.
                    AppUtil.startServiceWrapper(activity, new Intent(activity, AccessibleService.class).setAction(AppSettings.BRIGHTNESS_SLIDER_CALIBRATION.getKey()));
                    return;
                }
                activity.binding.observedInput.setError(activity.getString(StringResources.must_be_between_0_and_100));
                return;
            case 3:
                ArrayDeque arrayDeque2 = activity.pendingPoints;
                String trim2 = activity.binding.customTargetInput.getText().toString().trim();
                if (TextUtils.isEmpty(trim2)) {
                    activity.binding.customTargetInput.setError(activity.getString(StringResources.enter_a_target_percentage_to_test));
                    return;
                }
                float parseFloat2 = 0.0f;
                try {
                    parseFloat2 = Float.parseFloat(trim2);
                } catch (NumberFormatException unused2) {
                    activity.binding.customTargetInput.setError(activity.getString(StringResources.invalid_number));
                    return;
                }
                // Custom targets must be 1 to 100; the queue is replaced by this single value
                // rather than appended to.
                if (!(parseFloat2 < 1.0f) && !(parseFloat2 > 100.0f)) {
                    arrayDeque2.clear();
                    arrayDeque2.add(parseFloat2);
                    activity.sendNextPoint();
                    return;
                }
                activity.binding.customTargetInput.setError(activity.getString(StringResources.must_be_between_1_and_100));
                return;
            case 4:
                float[] targetPercents3 = BrightnessCalibrationActivity.TARGET_PERCENTS;
                DialogBuilder dialogBuilder = new DialogBuilder(activity);
                dialogBuilder.setTitle(StringResources.reset_calibration);
                AlertDialogParams params = (AlertDialogParams) dialogBuilder.payload;
                params.message = params.context.getText(StringResources.this_action_is_irreversible_are_you_sure);
                // Nothing is reset here; deletion happens in the DialogClickHandler only when the
                // positive button is pressed.
                dialogBuilder.setPositiveButton(StringResources.delete, new DialogClickHandler(1, activity));
                dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                dialogBuilder.show();
                return;
            default:
                float[] targetPercents4 = BrightnessCalibrationActivity.TARGET_PERCENTS;
                activity.finish();
                return;
        }
    }
}
