package eu.galsano.ubktouch.ui.settings.brightness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.CurvePoint;

@RunWith(RobolectricTestRunner.class)
public class BrightnessCalibrationActivityTest {

    @Test
    public void eachStepSetsTheBrightnessAndRecordsWhatTheUserReads() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        BrightnessCalibrationActivity activity =
                Robolectric.buildActivity(BrightnessCalibrationActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.introSection.getVisibility());

        activity.binding.startButton.performClick();
        assertEquals(10, Settings.System.getInt(app.getContentResolver(), "screen_brightness"));
        assertEquals("Target sent: 10 %", activity.binding.targetLabel.getText().toString());

        activity.binding.observedInput.setText("25");
        activity.binding.validateButton.performClick();
        CurvePoint point = activity.calibration.points.get(0);
        assertEquals(10f, point.target, 0f);
        assertEquals(25f, point.observed, 0f);
        assertEquals(30, Settings.System.getInt(app.getContentResolver(), "screen_brightness"));

        activity.binding.observedInput.setText("101");
        activity.binding.validateButton.performClick();
        assertEquals("Must be between 0 and 100", activity.binding.observedInput.getError().toString());
        assertEquals(1, activity.calibration.points.size());
    }
}
