/*
 * Runs a calibration wizard for the system brightness slider. Creation first checks the
 * system-settings write permission. If it is missing, the activity sends the user to the system
 * screen and closes. Otherwise it loads the stored calibration and shows either the intro or the
 * table of recorded points. sendNextPoint drains the pendingPoints queue, writing each value to
 * the "screen_brightness" system setting and showing the wizard section for it, then switches to
 * the points table once the queue is empty. The intro, wizard and points sections are switched as
 * a group by showStartState, sendNextPoint and showPointsState.
 */
package eu.galsano.ubktouch.ui.settings.brightness;

import eu.galsano.ubktouch.util.SettingsWriter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import eu.galsano.preference.AppSettings;

import java.text.MessageFormat;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.BrightnessCalibration;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ActivityPermissions;
import unnamed.AppUtil;
import unnamed.GraphicUtil;
import unnamed.BrightnessCalibrationClickListener;
import unnamed.RowClickHandler;
import unnamed.CurvePoint;
import unnamed.DrawableResources;
import unnamed.BindingConfig;
import unnamed.LayoutResources;
import unnamed.Prefs;
import unnamed.PermissionState;
import unnamed.PermissionSnapshot;
import unnamed.PermissionWatcher;
import unnamed.StringResources;
import unnamed.UiCompatUtils;
import unnamed.WizardLayoutBinding;

public class BrightnessCalibrationActivity extends AppCompatActivity {

    /**
     * Five percentages from 10 to 90, spaced 20 apart.
     */
    public static final float[] TARGET_PERCENTS = {10f, 30f, 50f, 70f, 90f};

    public WizardLayoutBinding binding;

    public BrightnessCalibration calibration = new BrightnessCalibration();
    /**
     * Raw queue whose elements are cast to Float when polled. Each sendNextPoint call removes its
     * head, and an empty queue ends the wizard.
     */
    public final ArrayDeque pendingPoints = new ArrayDeque();
    /**
     * Value most recently written by sendNextPoint; it stays null until the first poll.
     */
    public Float currentPoint = null;

    /**
     * Scales by the display density and rounds to the nearest pixel, e.g. 8 dp at density 2.75
     * gives 22 px.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Clears the container before adding one row per calibration point, so repeated calls replace
     * the table rather than append duplicate rows.
     */
    public final void rebuildPointRows() {
        binding.pointsTableContainer.removeAllViews();

        // Iterates through an unmodifiable view, so the loop body cannot alter the calibration's
        // point list.
        Iterator iterator = Collections.unmodifiableList(calibration.points).iterator();
        while (iterator.hasNext()) {
            CurvePoint point = (CurvePoint) iterator.next();

            ViewGroup container = binding.pointsTableContainer;

            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            ViewGroup.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            rowLayout.setLayoutParams(rowParams);
            int sidePadding = this.dpToPx(8);
            int verticalPadding = this.dpToPx(6);
            rowLayout.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);

            TextView targetText = new TextView(this);
            // Zero width with weight 1 on both text columns splits the space left beside the 32 dp
            // delete button equally between them.
            ViewGroup.LayoutParams targetParams = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
            );
            targetText.setLayoutParams(targetParams);
            Locale locale = Locale.getDefault();
            // "%.0f %%" rounds to a whole number and prints a literal percent sign, e.g. 49.6
            // becomes "50 %".
            targetText.setText(String.format(locale, "%.0f %%", point.target));

            TextView observedText = new TextView(this);
            ViewGroup.LayoutParams observedParams = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
            );
            observedText.setLayoutParams(observedParams);
            Locale obsLocale = Locale.getDefault();
            observedText.setText(String.format(obsLocale, "%.0f %%", point.observed));

            ImageButton deleteBtn = new ImageButton(this);
            ViewGroup.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                    this.dpToPx(32),
                    this.dpToPx(32)
            );
            deleteBtn.setLayoutParams(deleteParams);
            deleteBtn.setPadding(0, 0, 0, 0);
            deleteBtn.setImageResource(DrawableResources.ic_delete_36dp);
            deleteBtn.setBackgroundColor(Color.TRANSPARENT);
            deleteBtn.setContentDescription(getString(StringResources.delete_this_point));
            // The handler receives this row's point, so each delete button is bound to its own
            // entry.
            deleteBtn.setOnClickListener(new RowClickHandler(this, 1, point));

            rowLayout.addView(targetText);
            rowLayout.addView(observedText);
            rowLayout.addView(deleteBtn);
            container.addView(rowLayout);
        }
    }

    /**
     * Intro only; the wizard, refine section and the reset and close buttons are hidden.
     */
    public final void showStartState() {
        binding.introSection.setVisibility(View.VISIBLE);
        binding.wizardSection.setVisibility(View.GONE);
        binding.refineSection.setVisibility(View.GONE);
        binding.resetButton.setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.GONE);
    }

    public final void showPointsState() {
        binding.introSection.setVisibility(View.GONE);
        binding.wizardSection.setVisibility(View.GONE);
        binding.refineSection.setVisibility(View.VISIBLE);
        binding.resetButton.setVisibility(View.VISIBLE);
        binding.closeButton.setVisibility(View.VISIBLE);
        // The custom target field and its error are cleared every time the table is shown, so
        // stale input from a previous visit never remains.
        binding.customTargetInput.setText("");
        binding.customTargetInput.setError(null);
        this.rebuildPointRows();
    }

    public final void updateEmptyHint() {
        // The warning stays visible for as long as the calibration does not report itself
        // complete.
        if (this.calibration.isComplete()) {
            binding.warningMessage.setVisibility(View.GONE);
        } else {
            binding.warningMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty queue means every point has been sent, so control returns to the points table
     * instead of writing a setting.
     */
    public final void sendNextPoint() {
        if (this.pendingPoints.isEmpty()) {
            this.showPointsState();
            return;
        }

        Object polled = this.pendingPoints.poll();
        this.currentPoint = (Float) polled;
        float pointVal = currentPoint;
        int roundedBrightness = GraphicUtil.roundToInt(pointVal);

        PermissionState permissionState = new PermissionState();
        Context appContext = this.getApplicationContext();
        // Permission state is loaded from the application context, not from the activity.
        permissionState.load(appContext);

        PermissionSnapshot permissionState2 = new PermissionSnapshot(permissionState);
        AtomicReference<PermissionSnapshot> atomicRef = new AtomicReference<>(permissionState2);

        PermissionWatcher permissionWatcher = new PermissionWatcher(permissionState2);

        PermissionSnapshot appliedState = atomicRef.get();
        // Writes the integer form of the polled value to the system "screen_brightness" setting
        // through the snapshot built above.
        SettingsWriter.putSystemInt(
                appliedState, this,
                "screen_brightness", roundedBrightness
        );

        binding.introSection.setVisibility(View.GONE);
        binding.wizardSection.setVisibility(View.VISIBLE);
        binding.refineSection.setVisibility(View.GONE);
        binding.resetButton.setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.GONE);

        binding.stepLabel.setText(StringResources.current_point);

        String format = AppUtil.getEscapedString(this, StringResources.target_sent_x);
        // Math.round on the Float yields a whole number for the message pattern, e.g. 49.6 becomes
        // 50.
        Object[] args = new Object[]{Math.round(this.currentPoint)};
        String pointMessage = MessageFormat.format(format, args);
        binding.targetLabel.setText(pointMessage);

        binding.observedInput.setText("");
        binding.observedInput.setError(null);
        // Clearing and focusing the input readies it for the observed value of this point only.
        binding.observedInput.requestFocus();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WizardLayoutBinding inflated = (WizardLayoutBinding) BindingConfig.setContentView(
                this,
                LayoutResources.activity_brightness_calibration
        );
        binding = inflated;

        AppUtil.applyInsetsTop(this.binding.appBarLayout);

        AppUtil.applyInsetsSide(binding.scrollView);

        setSupportActionBar(binding.toolbar);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(
                    StringResources.brightness_slider_calibration_title
            );
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.startButton.setOnClickListener(
                new BrightnessCalibrationClickListener(this, 0)
        );
        binding.openSettingsButton.setOnClickListener(
                new BrightnessCalibrationClickListener(this, 1)
        );
        binding.validateButton.setOnClickListener(
                new BrightnessCalibrationClickListener(this, 2)
        );
        binding.testCustomTargetButton.setOnClickListener(
                new BrightnessCalibrationClickListener(this, 3)
        );
        binding.resetButton.setOnClickListener(
                new BrightnessCalibrationClickListener(this, 4)
        );
        binding.closeButton.setOnClickListener(
                new BrightnessCalibrationClickListener(this, 5)
        );

        // Without write permission, the activity toasts, opens the system write-settings screen
        // and finishes, so the user must reopen it after granting. No calibration is loaded on
        // this path.
        if (!Settings.System.canWrite(this)) {
            Toast.makeText(
                    this,
                    this.getString(StringResources.permission_changed_settings_is_required),
                    Toast.LENGTH_LONG
            ).show();

            Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            this.startActivity(settingsIntent);
            this.finish();
        } else {
            calibration = UiCompatUtils.loadBrightnessCalibration();
            String deviceModel = Build.MODEL;
            String calibrationKey = AppSettings.BRIGHTNESS_SLIDER_CALIBRATION.getKey();

            // Only the presence of the stored preference key decides which section opens, not the
            // content of the loaded calibration.
            boolean calibrationExists = Prefs.store.contains(calibrationKey);
            if (calibrationExists) {
                this.showPointsState();
            } else {
                this.showStartState();
            }
            this.updateEmptyHint();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Only the home/up item is handled here, and it simply finishes the activity.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            this.finish();
            return handled;
        }
    }
}
