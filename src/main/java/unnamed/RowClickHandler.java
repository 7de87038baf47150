/*
 * Shared click listener whose type picks the action. Type 0 returns a package chosen on the
 * blacklist screen, 1 deletes a brightness calibration point, and any other value removes an extra
 * row from a broadcast action dialog. owner and item are cast to the types each case expects, so
 * they must match the type.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsBlackList;
import eu.galsano.ubktouch.ui.settings.brightness.BrightnessCalibrationActivity;

import java.util.ArrayList;

public final class RowClickHandler implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object item;

    public RowClickHandler(Object owner, int type, Object item) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BlackListAppsAdapter adapter = (BlackListAppsAdapter) owner;
                ItemInfo info = (ItemInfo) item;
                ActivitySettingsChooseAppsBlackList activity2 = adapter.activity;
                // Items of type -2 do nothing. Others send their package name back as the result
                // Intent's data with RESULT_OK, then dispatch a back press.
                if (info.getType() != -2) {
                    Intent baseline = new Intent();
                    baseline.setData(Uri.parse(((ActionSource) info).componentName.getPackageName()));
                    activity2.setResult(Activity.RESULT_OK, baseline);
                    activity2.getOnBackPressedDispatcher().onBackPressed();
                    break;
                }
                break;
            case 1:
                BrightnessCalibrationActivity activity = (BrightnessCalibrationActivity) owner;
                CurvePoint curvePoint = (CurvePoint) item;
                ArrayList points = activity.calibration.points;
                // Size is checked first, so with 2 or fewer points nothing is removed; a point not
                // in the list is also refused with the toast. For example, 3 points allow one
                // delete, leaving 2.
                if (points.size() <= 2 || !points.remove(curvePoint)) {
                    Toast.makeText(activity, StringResources.cannot_be_deleted_you_must_keep_at_least_2_points, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    UiCompatUtils.saveBrightnessCalibration(activity, activity.calibration);
                    activity.rebuildPointRows();
                    activity.updateEmptyHint();
                    // After saving and refreshing the rows and hint, the service is started with
                    // the BRIGHTNESS_SLIDER_CALIBRATION key as its Intent action.
                    AppUtil.startServiceWrapper(activity, new Intent(activity, AccessibleService.class).setAction(AppSettings.BRIGHTNESS_SLIDER_CALIBRATION.getKey()));
                    break;
                }
            default:
                BroadcastActionDialog dialog = (BroadcastActionDialog) owner;
                View view2 = (View) item;
                dialog.extrasContainer.removeView(view2);
                dialog.updateAddButton();
                break;
        }
    }
}
