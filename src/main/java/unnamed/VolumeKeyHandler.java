/*
 * Applies a slider value from the overlay either to screen brightness or to an audio stream. While
 * pending is false, a call only sets pending; later calls cancel the scheduled hide and reset the
 * touch-down point. Stream type 999 means brightness: the value is mapped through the calibration
 * curve when that curve is monotone, logged, rounded, and written to the screen_brightness system
 * setting. Any other type sets that stream's volume, clamped to the stream's range and guarded for
 * silent mode when notification-policy access is missing.
 */
package unnamed;

import eu.galsano.ubktouch.util.SettingsWriter;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;

import java.util.ArrayList;

public final class VolumeKeyHandler implements VolumeListener {
    public VolumeSliderOverlay controller;

    public void onVolumeChanged(int value) {
        VolumeSliderOverlay controller = this.controller;
        boolean ready = controller.pending;
        Context context = controller.service;
        // When pending is false the value is dropped: the flag is set and nothing else changes.
        if (!ready) {
            controller.pending = true;
            return;
        }
        controller.handler.removeCallbacks(controller.hideRunnable);
        // -1 marks the touch-down coordinates as unset.
        controller.downX = -1.0f;
        controller.downY = -1.0f;
        int streamType = controller.streamType;
        int minVolume = 0;
        if (streamType == 999) {
            double requested = (double) value;
            if (context != null) {
                float mapped;
                // Interpolation is used only when the curve is monotone; otherwise the requested
                // value is written as given.
                if (controller.curve.isMonotone()) {
                    BrightnessCalibration curve = controller.curve;
                    float target = (float) requested;
                    ArrayList points = curve.points;
                    int index = 0;
                    // Map the requested level through the calibration points by linear interpolation.
                    while (true) {
                        // Past the last segment the value is clamped. A target at or below the
                        // first point's observed level takes the first target; anything else takes
                        // the last target.
                        if (index >= points.size() - 1) {
                            if (target <= ((CurvePoint) points.get(0)).observed) {
                                mapped = ((CurvePoint) points.get(0)).target;
                                break;
                            }
                            mapped = ((CurvePoint) points.get(points.size() - 1)).target;
                            break;
                        }
                        CurvePoint curvePoint = (CurvePoint) points.get(index);
                        index++;
                        CurvePoint curvePoint2 = (CurvePoint) points.get(index);
                        float lowInput = curvePoint.observed;
                        if (target >= lowInput) {
                            float highInput = curvePoint2.observed;
                            if (target <= highInput) {
                                float span = highInput - lowInput;
                                // A zero-width segment gives a fraction of 0. Example: with points
                                // (observed 20, target 10) and (observed 60, target 50), a request
                                // of 40 gives a fraction of 0.5 and a mapped value of 30.
                                float fraction = span != 0.0f ? (target - lowInput) / span : 0.0f;
                                float lowOutput = curvePoint.target;
                                mapped = AnimUtils.lerp(lowOutput, curvePoint2.target, fraction);
                                break;
                            }
                        }
                    }
                } else {
                    mapped = (float) requested;
                }
                CompositeLogger tag = Logger2.tag("Volume");
                Object[] args = {Double.valueOf(requested), Float.valueOf(mapped)};
                tag.log("setBrightness %s %s", args);
                CompositeLogger tag2 = Logger2.tag("Volume");
                StringBuilder sb = new StringBuilder();
                ArrayList calibrationPoints = controller.curve.points;
                int size = calibrationPoints.size();
                int n = 0;
                // Each calibration point is logged as one line, target first and observed second.
                while (n < size) {
                    CurvePoint point = (CurvePoint) calibrationPoints.get(n);
                    n++;
                    sb.append(String.format("cible %.1f%%  ->  observé %.1f%%\n", Float.valueOf(point.target), Float.valueOf(point.observed)));
                }
                tag2.log("Calibration %s", sb.toString());
                Logger2.tag("Volume").log("Calibration monotone = %s", Boolean.valueOf(controller.curve.isMonotone()));
                int roundToInt = GraphicUtil.roundToInt(mapped);
                SettingsWriter.putSystemInt(AppStateHolder.getState(controller.brightnessController), context, "screen_brightness", roundToInt);
            }
            // This is logged even when context is null and nothing was written.
            Logger2.tag("Volume").log("brightness %s", Integer.valueOf(value));
            return;
        }
        Logger2.tag("Volume").log("volume %s", Integer.valueOf(value));
        // The AudioManager is fetched once and cached on the controller.
        if (this.controller.audioManager == null) {
            this.controller.audioManager = (AudioManager) context.getSystemService("audio");
        }
        AudioManager audioManager = this.controller.audioManager;
        if (audioManager != null) {
            int streamMaxVolume = audioManager.getStreamMaxVolume(streamType);
            // getStreamMinVolume needs API 28; on older versions the floor stays at 0.
            if (Build.VERSION.SDK_INT >= 28) {
                minVolume = this.controller.audioManager.getStreamMinVolume(streamType);
            }
            // Clamps the value into the stream's range; for example, 20 on a stream whose maximum
            // is 15 becomes 15.
            int max = Math.max(minVolume, Math.min(value, streamMaxVolume));
            // Streams 1, 2 and 5 are the system, ring and notification streams, whose changes
            // depend on ringer and Do Not Disturb state.
            if (streamType == 2 || streamType == 5 || streamType == 1) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                if (notificationManager == null || !notificationManager.isNotificationPolicyAccessGranted()) {
                    // Ringer mode 0 is silent. Without policy access the volume is left alone and
                    // a toast explains why.
                    if (this.controller.audioManager.getRingerMode() == 0) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The toast is shown at most once per 3000 ms, tracked in lastTouchTime.
                        if (elapsedRealtime - this.controller.lastTouchTime < 3000) {
                            return;
                        }
                        this.controller.lastTouchTime = elapsedRealtime;
                        UbkUtil.showToastResource(context, StringResources.volume_dnd_access_needed, 0);
                        return;
                    }
                    // Outside silent mode these streams are kept at 1 or more, so this path never
                    // asks for volume 0.
                    max = Math.max(max, 1);
                }
            }
            // The volume is set only when it differs from the current one. Flag 16 is
            // AudioManager.FLAG_VIBRATE.
            if (this.controller.audioManager.getStreamVolume(streamType) != max) {
                try {
                    this.controller.audioManager.setStreamVolume(streamType, max, 16);
                } catch (SecurityException e) {
                    Logger2.tag("Volume").logError(e, "setStreamVolume refusé (DND)");
                }
            }
        }
    }

    public synchronized VolumeSliderOverlay getController() {
        return this.controller;
    }
}
