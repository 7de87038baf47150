/*
 * Shows a floating slider window that sets either one audio stream's volume or the screen
 * brightness, drawn as an accessibility overlay at a preset anchor or centred on a given point.
 * The constructor loads preferences and the brightness calibration curve. On first use, and again
 * after hide, show(x, y, stream) inflates and configures the view, positions the window and
 * schedules hideRunnable after the interaction delay. It then adds a full-screen container window
 * and the slider window on top of it. hide removes both windows and drops the view, and
 * progressForTouch converts a raw touch coordinate into a slider value.
 */
package unnamed;

import eu.galsano.ubktouch.util.SettingsWriter;
import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class VolumeSliderOverlay {
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the overlay; show schedules hideRunnable on it and resetBrightnessState cancels it.
     */
    public final Handler handler = new Handler();
    public final HideRunnable hideRunnable = new HideRunnable(this);
    public final AllPref prefs;
    public final AccessibleService service;
    public final WindowManager windowManager;
    /**
     * Window gravity derived in loadPrefs from the slider position code; show copies it into the
     * window parameters.
     */
    public int gravity;
    public BrightnessCalibration curve;
    public FrameLayout overlayContainer;
    public View volumeView;
    public Integer sliderColor;
    public Integer backgroundColor;
    public Integer progressColor;
    public Integer iconColor;
    public Integer labelColor;
    public Boolean closeSlider;
    public Integer interactionDelay;
    public Boolean showLabel;
    public Boolean brightnessAutoButton;
    public Boolean volumeSelectionButton;
    public FrameLayout hitBoxTopRight;
    public FrameLayout hitBoxBottomLeft;
    public String orientation;
    public String sliderPosition;
    public String brightnessAutoPosition;
    public String volumeSelectionPosition;
    public boolean useCustomPosition;
    /**
     * -1 marks that the view has not been measured since the last loadPrefs; show measures once
     * and reuses the size for custom positioning.
     */
    public int measuredWidth = -1;
    public int measuredHeight = -1;
    public boolean overlayShowing;
    /**
     * Stream shown by the slider; the value 999 is not an AudioManager stream and makes show build
     * the brightness slider instead.
     */
    public int streamType;
    public boolean pending = false;
    /**
     * Value of ARE_RING_AND_SYSTEM_STREAMS_LINKED as read in show: -1 means not yet known, and
     * probeRingSystemLink may replace it with 0, 1 or again -1 when it could not decide.
     */
    public int linkedStreamState;
    public AudioManager audioManager;

    /**
     * null means the music-stream icon has not been resolved for this show; show resets it to null
     * and updateIcon fills it in.
     */
    public Boolean bluetoothAudioCache = null;

    public BoxedVertical slider;
    /**
     * Single worker thread that runs the probe submitted by updateIcon while the caller waits on
     * its Future.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts results back to the main looper, whatever thread this object was created on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final AppStateHolder brightnessController;
    public final Point screenSize;

    /**
     * Point the window is centred on when the position code is custom; show overwrites both with
     * its arguments.
     */
    public int centerX;
    public int centerY;

    public long lastShownTime = 0;
    /**
     * -1 is the value meaning no touch-down point is held; resetBrightnessState restores it.
     */
    public float downX = -1;
    public float downY = -1;

    public long lastTouchTime = 0;


    /**
     * Preferences are loaded first so gravity and colours are ready for the first show; the
     * calibration curve is loaded once here and reused by every brightness show.
     */
    public VolumeSliderOverlay(AccessibleService service, WindowManager windowManager, int centerX, int centerY, AllPref prefs, Point screenSize, AppStateHolder brightnessController) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.prefs = prefs;
        this.service = service;
        this.windowManager = windowManager;
        this.screenSize = screenSize;
        this.brightnessController = brightnessController;
        loadPrefs();
        this.curve = UiCompatUtils.loadBrightnessCalibration();

    }


    /**
     * Applies margins only when the view's layout params support them, otherwise does nothing;
     * requestLayout makes the new margins take effect on the next layout pass.
     */
    public static void setViewMargins(View view, int start, int top, int end, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(start, top, end, bottom);
            view.requestLayout();
        }
    }

    // Allows the RING/SYSTEM probe at most once every 24 hours.
    public static boolean shouldRunRingProbe() {
        // 24 × 60 × 60,000 = 86,400,000 ms.
        final long RING_PROBE_INTERVAL_MS = 24L * 60L * 60_000L;
        long last = Prefs.readLong(AppSettings.RING_SYSTEM_PROBE_LAST_ATTEMPT.getKey(),
                (Long) AppSettings.RING_SYSTEM_PROBE_LAST_ATTEMPT.getDefaultValue());
        long now = System.currentTimeMillis();
        if (now - last < RING_PROBE_INTERVAL_MS) return false;
        // The timestamp is written before the caller probes, so a probe that is then skipped or
        // fails still uses up this day's attempt.
        PreferencesUtil.putSettingDirect(AppSettings.RING_SYSTEM_PROBE_LAST_ATTEMPT, now);
        return true;
    }

    // Sets RING to a value that differs from the current RING and SYSTEM volumes and reads
    // SYSTEM right after: 0 is stored when SYSTEM followed RING, 1 otherwise.
    // Both streams are restored afterwards.
    public static int probeRingSystemLink(AudioManager am) {
        // The saved levels are written back on every path, including the early return and after
        // exceptions.
        int savedRing = am.getStreamVolume(AudioManager.STREAM_RING);
        int savedSystem = am.getStreamVolume(AudioManager.STREAM_SYSTEM);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_RING);
        int target = -1;
        // Picks the lowest level in 0..max equal to neither saved value, so a change in SYSTEM can
        // be tied to this RING write; with max 7, RING 0 and SYSTEM 1 the target is 2.
        for (int t = 0; t <= max; t++) {
            if (t != savedRing && t != savedSystem) {
                target = t;
                break;
            }
        }
        // No free level exists only when the range holds nothing but the two saved values, for
        // example max 1 with RING 0 and SYSTEM 1; the streams are rewritten to their saved levels
        // and -1 reports an unknown link.
        if (target == -1) {
            try {
                am.setStreamVolume(AudioManager.STREAM_RING, savedRing, 0);
                if (am.getStreamVolume(AudioManager.STREAM_SYSTEM) != savedSystem) {
                    am.setStreamVolume(AudioManager.STREAM_SYSTEM, savedSystem, 0);
                }
            } catch (Exception ignored) {
            }
            return -1;
        }
        // Stays -1 when the RING write or the SYSTEM read throws, and in that case no setting is
        // stored.
        int result = -1;
        try {
            am.setStreamVolume(AudioManager.STREAM_RING, target, 0);
            int systemAfter = am.getStreamVolume(AudioManager.STREAM_SYSTEM);
            // SYSTEM counts as following only if it moved and landed exactly on the RING target; a
            // move to any other level is treated as not linked.
            boolean systemFollowed = systemAfter != savedSystem && systemAfter == target;
            result = systemFollowed ? 0 : 1;
            PreferencesUtil.putSettingDirect(AppSettings.ARE_RING_AND_SYSTEM_STREAMS_LINKED, systemFollowed ? 0 : 1);
        } catch (Exception ignored) {
        } finally {
            try {
                // SYSTEM is rewritten only when it drifted from its saved level.
                am.setStreamVolume(AudioManager.STREAM_RING, savedRing, 0);
                if (am.getStreamVolume(AudioManager.STREAM_SYSTEM) != savedSystem) {
                    am.setStreamVolume(AudioManager.STREAM_SYSTEM, savedSystem, 0);
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Compares the event's raw screen coordinates with the view's on-screen rectangle; all four
     * edges count as inside, and a null view never contains the touch.
     */
    public static boolean isTouchInside(View v, MotionEvent e) {
        if (v == null) return false;
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        int left = loc[0], top = loc[1], right = left + v.getWidth(), bottom = top + v.getHeight();
        float rx = e.getRawX(), ry = e.getRawY();
        return rx >= left && rx <= right && ry >= top && ry <= bottom;
    }

    /**
     * Puts the system brightness mode back to automatic, undoing the manual mode set when the
     * brightness slider is shown, then cancels the pending auto-hide, clears the touch-down point
     * and closes the overlay.
     */
    public static void resetBrightnessState(VolumeSliderOverlay self) {
        SettingsWriter.putSystemInt(AppStateHolder.getState(self.brightnessController), self.service, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        self.handler.removeCallbacks(self.hideRunnable);
        self.downX = -1;
        self.downY = -1;
        self.hide();
    }

    /**
     * Needs slider and audioManager to be set, which show does just before calling it. Picks the
     * icon for streamType, then loads that stream's range and level into the slider; a stream not
     * listed keeps the slider's current image.
     */
    public final void updateIcon() {
        switch (streamType) {
            case AudioManager.STREAM_SYSTEM:
                slider.setDefaultImage(service.getDrawable(DrawableResources.ic_baseline_phonelink_ring_24));
                break;
            case AudioManager.STREAM_RING:
                slider.setDefaultImage(service.getDrawable(DrawableResources.ic_baseline_ring_volume_24));
                break;
            case AudioManager.STREAM_MUSIC:
                if (bluetoothAudioCache == null) {
                    // The probe runs on the executor while this thread blocks for at most 500 ms;
                    // a timeout, failure or interruption lands in the catch, which caches false
                    // and shows the plain music icon so later calls skip the probe.
                    Future future = executor.submit(new AudioLinkProbe(1, this));
                    try {
                        boolean result = (Boolean) future.get(500L, TimeUnit.MILLISECONDS);
                        // The probe result is handed to BluetoothStateUpdater on the main looper
                        // instead of being applied here.
                        mainHandler.post(new BluetoothStateUpdater(this, 1, result));
                    } catch (Exception e) {
                        bluetoothAudioCache = false;
                        slider.setDefaultImage(service.getDrawable(DrawableResources.ic_baseline_music_note_24));
                    }
                } else {
                    if (bluetoothAudioCache) {
                        slider.setDefaultImage(service.getDrawable(DrawableResources.ic_baseline_media_bluetooth_on_24));
                    } else {
                        slider.setDefaultImage(service.getDrawable(DrawableResources.ic_baseline_music_note_24));
                    }
                }
                break;
            case AudioManager.STREAM_ALARM:
                slider.setDefaultImage(service.getDrawable(DrawableResources.ic_baseline_alarm_24));
                break;
            case AudioManager.STREAM_NOTIFICATION:
                slider.setDefaultImage(service.getDrawable(DrawableResources.ic_baseline_notifications_active_24));
                break;

        }
        int currentVolume = audioManager.getStreamVolume(streamType);
        int maxVolume = audioManager.getStreamMaxVolume(streamType);
        CompositeLogger logger = Logger2.tag("Volume");
        Object[] args3 = new Object[2];
        args3[0] = currentVolume;
        // Percentage for the log only, e.g. level 5 of 15 gives 33.33.
        args3[1] = (double) (currentVolume * 100) / (double) maxVolume;
        logger.log("currentVolume %s %s", args3);

        // The range is the stream's own steps, so one slider step equals one volume step.
        slider.setMin(0);
        slider.setMax(maxVolume);
        slider.setValue(currentVolume);
        // Reset the slider's running animation state
        slider.removeCallbacks(slider.H);
        slider.removeCallbacks(slider.I);
        ValueAnimator animator = slider.F;
        if (animator != null) {
            animator.cancel();
        }
        slider.C = false;
        slider.D = false;
        slider.E = 1.0F;
        slider.G = Integer.MIN_VALUE;
        slider.A = true;
        slider.invalidate();
        slider.bgdu();
    }

    /**
     * Reads every slider preference into fields and derives gravity from the position code.
     * Colours and buttons are applied only when show inflates a new view, so changes reach the
     * screen with the next view built after hide.
     */
    public final void loadPrefs() {
        orientation = prefs.getMainPref().getString(AppSettings.SLIDER_ORIENTATION);
        sliderPosition = prefs.getMainPref().getString(AppSettings.SLIDER_POSITION);
        sliderColor = prefs.getMainPref().getInt(AppSettings.SLIDER_COLOR);
        backgroundColor = prefs.getMainPref().getInt(AppSettings.SLIDER_BACKGROUND_COLOR);
        progressColor = prefs.getMainPref().getInt(AppSettings.PROGRESS_BAR_COLOR);
        closeSlider = prefs.getMainPref().getBoolean(AppSettings.SLIDER_CLOSE);
        iconColor = prefs.getMainPref().getInt(AppSettings.SLIDER_ICON_COLOR);
        labelColor = prefs.getMainPref().getInt(AppSettings.SLIDER_LABEL_COLOR);
        interactionDelay = prefs.getMainPref().getInt(AppSettings.SLIDER_INTERACTION_DELAY);
        showLabel = prefs.getMainPref().getBoolean(AppSettings.SLIDER_LABEL);
        brightnessAutoButton = prefs.getMainPref().getBoolean(AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON);
        volumeSelectionButton = prefs.getMainPref().getBoolean(AppSettings.VOLUME_SLIDER_SELECTION_BUTTON);
        brightnessAutoPosition = prefs.getMainPref().getString(AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON_POSITION);
        volumeSelectionPosition = prefs.getMainPref().getString(AppSettings.VOLUME_SLIDER_SELECTION_BUTTON_POSITION);
        useCustomPosition = false;
        // Codes 0 to 7 go clockwise round the screen edges from top-left, 8 is the centre, 9
        // selects custom placement around the show coordinates, and any other code falls back to
        // the centre.
        switch (sliderPosition) {
            case "0":
                gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case "1":
                gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                break;
            case "2":
                gravity = Gravity.RIGHT | Gravity.TOP;
                break;
            case "3":
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            case "4":
                gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case "5":
                gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                break;
            case "6":
                gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case "7":
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case "8":
                gravity = Gravity.CENTER;
                break;
            // With custom placement positionWindow later replaces the window gravity with
            // LEFT|TOP, so the value set here is overridden before the window is laid out.
            case "9":
                useCustomPosition = true;
                if (orientation.equals("1")) {
                    gravity = Gravity.CENTER;
                } else {
                    gravity = Gravity.LEFT | Gravity.TOP;
                }
                break;
            default:
                gravity = Gravity.CENTER;
                break;
        }

        // Forces show to measure the view again, since its size depends on the orientation just
        // read.
        measuredWidth = -1;
    }

    /**
     * Centres a window of the given size on (centerX, centerY), clamps it to the screen and
     * switches the parameters to absolute LEFT|TOP offsets. Example: screen 1080×2340, window
     * 200×600, centre (50, 2200): x = -50 is clamped to 0, and y = 1900 would end at 2500 > 2340,
     * so it becomes 1740.
     */
    public final void positionWindow(int width, int height, WindowManager.LayoutParams params) {
        int x = centerX - width / 2;
        int y = centerY - height / 2;
        if (x < 0) {
            x = 0;
        }
        if (x + width > screenSize.x) {
            x = screenSize.x - width;
        }
        if (y < 0) {
            y = 0;
        }
        if (y + height > screenSize.y) {
            y = screenSize.y - height;
        }
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = x;
        params.y = y;
    }

    /**
     * Opens the overlay for stream, or for brightness when stream is 999, centred on (x, y) when
     * placement is custom. Inflation and setup run only when volumeView is null; otherwise only
     * positioning, the hide timer and the window adds are repeated.
     */
    public final void show(int x, int y, int stream) {
        centerX = x;
        centerY = y;
        bluetoothAudioCache = null;
        streamType = stream;

        boolean shown;
        // The labelled block lets the permission check leave early with shown false, skipping
        // positioning and the hide timer.
        showView:
        {
            if (volumeView == null) {
                Context context = new ContextThemeWrapper(service, ThemeIds.AppTheme);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                volumeView = inflater.inflate(LayoutResources.view_volume, null);

                ImageView rightIconTopRight = (ImageView) volumeView.findViewById(ViewIds4.rangerIconTopRight);
                ImageView leftIconBottomLeft = (ImageView) volumeView.findViewById(ViewIds4.rangerIconBottomLeft);
                hitBoxBottomLeft = (FrameLayout) volumeView.findViewById(ViewIds4.hitBoxIconBottomLeft);
                hitBoxTopRight = (FrameLayout) volumeView.findViewById(ViewIds4.hitBoxIconTopRight);
                CardView flotarVolum = volumeView.findViewById(ViewIds4.volumeContainer);
                LinearLayout ringerLL = volumeView.findViewById(ViewIds4.volumeContainerLL);

                rightIconTopRight.setColorFilter(progressColor);
                leftIconBottomLeft.setColorFilter(progressColor);
                flotarVolum.setCardBackgroundColor(backgroundColor);

                // In brightness mode the side button shows the automatic-brightness icon at the
                // chosen end, or all side buttons are hidden when it is disabled; a position code
                // other than 0 or 1 leaves both icons as inflated.
                if (streamType == 999) {
                    if (brightnessAutoButton) {
                        switch (brightnessAutoPosition) {
                            case "0":
                                leftIconBottomLeft.setImageDrawable(service.getDrawable(DrawableResources.ic_brightness_auto_white_24dp));
                                rightIconTopRight.setVisibility(View.GONE);
                                hitBoxTopRight.setVisibility(View.GONE);
                                break;
                            case "1":
                                rightIconTopRight.setImageDrawable(service.getDrawable(DrawableResources.ic_brightness_auto_white_24dp));
                                leftIconBottomLeft.setVisibility(View.GONE);
                                hitBoxBottomLeft.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        rightIconTopRight.setVisibility(View.GONE);
                        hitBoxTopRight.setVisibility(View.GONE);
                        leftIconBottomLeft.setVisibility(View.GONE);
                        hitBoxBottomLeft.setVisibility(View.GONE);
                    }
                    // Refreshes the permission state and reads it back; without permission to
                    // write system settings the user is sent to that settings screen, a toast
                    // explains why, and nothing is shown.
                    brightnessController.updateState(new ConfigOperator(0, service));
                    PermissionSnapshot state = (PermissionSnapshot) brightnessController.stateReference.get();
                    if (!state.isGranted()) {
                        NodeUtils.openWriteSettings(service, true);
                        UbkUtil.showToastResource(service, StringResources.system_write_permission_not_allowed, Toast.LENGTH_SHORT);
                        shown = false;
                        break showView;
                    }
                    // Brightness mode is switched to manual here; resetBrightnessState later
                    // switches it back to automatic.
                    SettingsWriter.putSystemInt(state, service, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    // -1 is the fallback when the setting cannot be read, and then the slider
                    // value is left as inflated.
                    int brightness = SettingsWriter.getSystemInt(state, service, Settings.System.SCREEN_BRIGHTNESS, -1);
                    slider = volumeView.findViewById(ViewIds4.boxed_vertical);

                    slider.setDefaultImage(service.getDrawable(DrawableResources.ic_brightness_6_white_24dp));
                    // Brightness uses a fixed 0..100 scale in steps of 1, independent of the raw
                    // setting range.
                    slider.setMax(100);
                    slider.setMin(0);
                    slider.setStep(1);
                    slider.setProgressColor(progressColor);
                    slider.setBackgroundColor(sliderColor);
                    slider.setColorIcon(iconColor);
                    slider.setTextColor(labelColor);
                    if (brightness != -1) {
                        // Convert the raw brightness (1..255) to a 0..100 slider position
                        float linear100 = (brightness - 1) / 254f * 12f;
                        // Values up to 1 on the 0..12 scale use a square-root curve and larger
                        // ones a logarithmic curve; the 1e-6 floor keeps log's argument positive.
                        // Worked: raw 255 gives 12 and about 1.000, so 100; raw 128 gives 6 and
                        // about 0.872, so 87; raw 1 gives 0.
                        int percent = Math.round((linear100 <= 1f ? (float) Math.sqrt(linear100 * 0.5f) : (0.17883277f * (float) Math.log(Math.max(linear100 - 0.28466892f, 1e-6f)) + 0.5599107f)) * 100f);
                        // Keeps the position inside the slider's 0..100 range whatever the raw
                        // value was.
                        percent = Math.max(0, Math.min(100, percent));
                        // Without calibration points the computed position is used as is.
                        if (curve.hasPoints()) {
                            // Map the position through the calibration curve by linear interpolation
                            BrightnessCalibration calibrationData = curve;
                            float input = percent;
                            final ArrayList<CurvePoint> pts = calibrationData.points;
                            int RUNS = 0;
                            float result;
                            // Scans consecutive point pairs for the first one whose targets
                            // enclose the input and interpolates between their observed values;
                            // equal targets give fraction 0, so the left observed value. With no
                            // matching pair, or a single point, the result is the first observed
                            // value when the input is at or below the first target, else the last.
                            // Example with (target, observed) points (0,0), (50,30), (100,100):
                            // input 87 gives fraction 0.74 and 30 + 70 × 0.74 = 81.8, so 82.
                            while (true) {
                                if (RUNS < pts.size() - 1) {
                                    CurvePoint leftPoint = pts.get(RUNS);
                                    // RUNS is advanced before the range test, so continue moves
                                    // straight on to the next pair.
                                    RUNS++;
                                    CurvePoint rightPoint = pts.get(RUNS);
                                    if (!(input >= leftPoint.target && input <= rightPoint.target)) {
                                        continue;
                                    }
                                    final float distantX = rightPoint.target - leftPoint.target;
                                    float percentage = (distantX != 0) ? (input - leftPoint.target) / distantX : 0f;
                                    result = AnimUtils.lerp(leftPoint.observed, rightPoint.observed, percentage);
                                } else {
                                    result = (input <= pts.get(0).target) ?
                                            pts.get(0).observed : pts.get(pts.size() - 1).observed;
                                }
                                break;
                            }
                            percent = Math.round(result);

                        }

                        slider.setValue((int) percent);
                    }
                } else {
                    // Volume mode uses the same side-button layout, with a chevron icon at the
                    // chosen end.
                    if (volumeSelectionButton) {
                        switch (volumeSelectionPosition) {
                            case "0":
                                leftIconBottomLeft.setImageDrawable(service.getDrawable(DrawableResources.ic_chevron_right_white_24dp));
                                rightIconTopRight.setVisibility(View.GONE);
                                hitBoxTopRight.setVisibility(View.GONE);
                                break;
                            case "1":
                                rightIconTopRight.setImageDrawable(service.getDrawable(DrawableResources.ic_chevron_right_white_24dp));
                                leftIconBottomLeft.setVisibility(View.GONE);
                                hitBoxBottomLeft.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        rightIconTopRight.setVisibility(View.GONE);
                        hitBoxTopRight.setVisibility(View.GONE);
                        leftIconBottomLeft.setVisibility(View.GONE);
                        hitBoxBottomLeft.setVisibility(View.GONE);
                    }
                    // The AudioManager is looked up once and then kept across shows.
                    if (audioManager == null) {
                        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    }
                    // An unknown link (-1) triggers the probe at most once a day, and only with
                    // notification policy access; the probe itself writes the RING volume.
                    linkedStreamState = PreferencesUtil.getIntSetting(AppSettings.ARE_RING_AND_SYSTEM_STREAMS_LINKED);
                    if (linkedStreamState == -1 && shouldRunRingProbe()) {
                        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager.isNotificationPolicyAccessGranted()) {
                            linkedStreamState = probeRingSystemLink((AudioManager) service.getSystemService(Context.AUDIO_SERVICE));
                        }
                    }
                    // slider has to be assigned before updateIcon, which sets its icon and range
                    // for streamType.
                    slider = volumeView.findViewById(ViewIds4.boxed_vertical);
                    updateIcon();
                    slider.setStep(1);
                    slider.setProgressColor(progressColor);
                    slider.setBackgroundColor(sliderColor);
                    slider.setColorIcon(iconColor);
                    slider.setTextColor(labelColor);
                }

                // Configure orientation and layout
                if (orientation.equals("0")) {
                    // Orientation "0" gives a horizontal slider filling the width at 45 dp high;
                    // any other value gives a vertical slider 45 dp wide and 250 dp high, and in
                    // both cases a 16 dp gap separates it from each side button.
                    slider.setHorizontal(true);
                    ViewGroup.LayoutParams params = slider.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, service.getResources().getDisplayMetrics());
                    params.height = height;
                    slider.setLayoutParams(params);
                    ringerLL.setOrientation(LinearLayout.HORIZONTAL);


                    int MARGINS_DP = 16;
                    int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MARGINS_DP, service.getResources().getDisplayMetrics());
                    int zero = 0;
                    // The gap sits on the inner side of each hit box: a start margin on the
                    // top-right box and an end margin on the bottom-left one.
                    setViewMargins(hitBoxTopRight, margin, zero, zero, zero);
                    setViewMargins(hitBoxBottomLeft, zero, zero, margin, zero);
                    ringerLL.setOrientation(LinearLayout.HORIZONTAL);


                } else {
                    slider.setHorizontal(false);
                    ViewGroup.LayoutParams params = slider.getLayoutParams();
                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, service.getResources().getDisplayMetrics());
                    params.width = width;
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, service.getResources().getDisplayMetrics());
                    params.height = height;

                    slider.setLayoutParams(params);
                    ringerLL.setOrientation(LinearLayout.VERTICAL);
                    int MARGINS_DP = 16;
                    int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MARGINS_DP, service.getResources().getDisplayMetrics());
                    int zero = 0;
                    // Vertically the gap goes below the top-right box and above the bottom-left
                    // one.
                    setViewMargins(hitBoxTopRight, zero, zero, zero, margin);
                    setViewMargins(hitBoxBottomLeft, zero, margin, zero, zero);
                    ringerLL.setOrientation(LinearLayout.VERTICAL);

                    // The container's children are re-added in reverse order, so the vertical
                    // stack runs opposite to the inflated order; this happens once per inflation
                    // because the view is reused until hide.
                    int childCount = ringerLL.getChildCount();
                    View[] views = new View[childCount];

                    for (int i = 0; i < childCount; i++) {
                        views[i] = ringerLL.getChildAt(i);
                    }

                    ringerLL.removeAllViews();
                    for (int i = childCount - 1; i >= 0; i--) {
                        ringerLL.addView(views[i]);
                    }

                }

                // The click listeners get index 0 for the top-right hit box, 1 for the bottom-left
                // one and 2 for the card.
                slider.setShowTextOnUpdateEnabled(showLabel);
                hitBoxTopRight.setOnClickListener(new SliderClickListener(this, 0));
                hitBoxBottomLeft.setOnClickListener(new SliderClickListener(this, 1));
                flotarVolum.setOnClickListener(new SliderClickListener(this, 2));


                // pending is reset for the new view before the points listener, which holds this
                // overlay, is attached.
                pending = false;
                VolumeKeyHandler pointsListener = new VolumeKeyHandler();
                pointsListener.controller = this;
                slider.setOnBoxedPointsChangeListener(pointsListener);
                volumeView.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");


                // The slider view's touch listener gets index 1; the full-screen container gets
                // one with index 0 further down.
                volumeView.setOnTouchListener(new SliderTouchListener(this, 1));
            }
            WindowManager.LayoutParams params;
            {
                // FLAG_NOT_FOCUSABLE keeps key input with the focused app,
                // FLAG_WATCH_OUTSIDE_TOUCH lets the window receive ACTION_OUTSIDE for touches
                // elsewhere, and TYPE_ACCESSIBILITY_OVERLAY places the window through the
                // accessibility service.
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);


            }

            params.gravity = gravity;


            // For custom placement the view is measured once with unspecified size and
            // positionWindow centres it on the show point using that size; a global layout
            // listener is also registered for PositionLayoutListener.
            if (useCustomPosition) {
                if (measuredWidth == -1) {
                    volumeView.getViewTreeObserver().addOnGlobalLayoutListener(new PositionLayoutListener(this, params, 1));
                    volumeView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    measuredWidth = volumeView.getMeasuredWidth();
                    measuredHeight = volumeView.getMeasuredHeight();
                }
                positionWindow(measuredWidth, measuredHeight, params);


            }

            // The window parameters are set on the view here; the later addViewSafely call passes
            // null instead of parameters.
            AppUtil.setLayoutParamsSafely(volumeView, params);

            // Records the start of this showing and schedules the auto-hide after the configured
            // delay in milliseconds.
            lastShownTime = System.currentTimeMillis();
            int milliseconds = interactionDelay;
            handler.postDelayed(hideRunnable, milliseconds);
            shown = true;
        }
        Logger2.tag("Volume").log("showFromService %s ", shown);

        // On failure the view is dropped, so the next show inflates again instead of reusing a
        // half-configured one.
        if (!shown) {
            overlayShowing = false;
            volumeView = null;
            return;
        }
        // A full-screen transparent container is added before the slider, so the slider window
        // lies above it and touches outside the slider reach the container's listener.
        overlayContainer = new FrameLayout(service);
        WindowManager.LayoutParams deliverParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,

                PixelFormat.TRANSLUCENT
        );
        AppUtil.addViewSafely(windowManager, overlayContainer, deliverParams);

        overlayContainer.setOnTouchListener(new SliderTouchListener(this, 0));

        if (shown) {
            AppUtil.addViewSafely(windowManager, volumeView, null);
            overlayShowing = true;
            return;
        }
        overlayShowing = false;
        volumeView = null;
    }

    /**
     * Clears overlayShowing first, then removes the slider window; an exception there is ignored
     * so the container is still removed. Dropping both references makes the next show build them
     * again.
     */
    public final void hide() {
        overlayShowing = false;
        try {
            if (volumeView != null) {
                ((RelativeLayout) volumeView).removeAllViews();
                AppUtil.removeViewSafely(windowManager, volumeView);
                volumeView = null;
            }
        } catch (Exception ignored) {
        }

        if (overlayContainer != null) {
            AppUtil.removeViewSafely(windowManager, overlayContainer);
            overlayContainer = null;
        }
    }

    /**
     * Converts a raw screen coordinate along the slider's axis into a value in 0..getMax(), or 0
     * when no slider exists yet.
     */
    public final int progressForTouch(float x) {
        if (slider == null) {
            return 0;
        }
        int[] location = new int[2];
        slider.getLocationOnScreen(location);
        if (orientation.equals("0")) {
            // Horizontal: the fraction of the width from the left edge times the maximum, rounded;
            // points left of the slider give 0 and points past the right edge are clamped.
            // Example: width 300, max 15, offset 150 gives 7.5, rounded to 8.
            float offset = x - (float) location[0];
            if (offset < 0.0f) {
                return 0;
            }
            int d = Math.round((((offset * 100.0f) / (float) slider.getWidth()) * ((float) slider.getMax())) / 100.0f);
            if (d > slider.getMax()) {
                return slider.getMax();
            }
            return d;
        }
        // Vertical: the percentage is measured from the top and then inverted, so the top edge
        // maps to the maximum and the bottom to 0; points below the slider give 0 and points above
        // are clamped to the maximum. Example: height 250, max 15, offset 50 gives 20 %, then 80 ×
        // 15 / 100 = 12.
        float offset2 = (x - ((float) location[1])) * 100.0f;
        float height = (float) slider.getHeight();
        if (offset2 / height > 100.0f) {
            return 0;
        }
        float float1 = Math.abs(((offset2 / height) - 100.0f) * ((float) slider.getMax()));
        int round3 = Math.round(float1 / 100.0f);
        if (round3 > slider.getMax()) {
            return slider.getMax();
        }
        return round3;


    }
}
