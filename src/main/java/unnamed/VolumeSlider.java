/*
 * Shows a floating slider window that sets either an audio stream's volume or, for stream type
 * 999, the system screen brightness. loadPreferences copies colours, layout choices and the hide
 * delay into fields and turns the position choice into window gravity. show builds and configures
 * the view when none exists, places it and arms hideTask on hideHandler, then adds a full-screen
 * layer and the slider window; hide removes both and drops the view. refreshSlider syncs the
 * slider's icon, range and value with AudioManager, and positionToValue maps a screen coordinate
 * onto the slider scale. Helper objects such as SliderHideTask, SliderClickListener and
 * ViewDelegate receive this instance and work through its public fields, while probeLinkedVolume,
 * gated by isProbeDue, tests at most once per 24 hours whether system volume follows ring volume
 * and stores the outcome.
 */
package unnamed;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.util.SettingsWriter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import np.NPFog;

public final class VolumeSlider {
    public final Context context;

    // ==========================================
    // Graphic Components
    // ==========================================
    public FrameLayout overlay;
    /**
     * Inflated slider layout. It is null until show builds it and again after hide or an aborted
     * show, and a non-null value makes the next show reuse the existing view without reapplying
     * colours, buttons or orientation.
     */
    public View sliderView;
    /**
     * AudioManager stream constant shown by the slider, or 999 for screen brightness; replaced on
     * every show call.
     */
    public int streamType;
    /**
     * Window gravity derived from the position preference in loadPreferences.
     */
    public int gravity;
    /**
     * True only for position "9"; show then centres the window on centerX/centerY through
     * placeSlider.
     */
    public boolean customPosition;
    /**
     * Cached measured size of sliderView for custom placement; -1 means not yet measured, and
     * loadPreferences resets it to -1 so the next custom-position show measures again.
     */
    public int measuredWidth = -1;
    public int measuredHeight = -1;
    /**
     * Set true once show adds both windows; cleared by hide and by an aborted show.
     */
    public boolean overlayShown;
    public BoxedVertical slider;
    public final WindowManager windowManager;
    public FrameLayout secondButtonLayout;
    public FrameLayout firstButtonLayout;

    // ==========================================
    // Attributes from Preferences
    // ==========================================
    public Integer interactionDelay;
    /**
     * Anchor point for custom placement; overwritten by the coordinates passed to each show.
     */
    public int centerX;
    public int centerY;
    public boolean sliderDragging = false;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs this object; it runs
     * hideTask after interactionDelay.
     */
    public final Handler hideHandler = new Handler();
    public String orientation;
    public String position;
    public Integer sliderColor;
    public Integer progressBarColor;
    public Integer backgroundColor;
    public Integer iconColor;
    public Boolean sliderCloseEnabled;
    public Integer labelColor;
    public Boolean labelEnabled;
    public Boolean brightnessAutomaticButton;
    public Boolean volumeSelectionButton;
    public String brightnessButtonPosition;
    public String volumeButtonPosition;
    public final Point screenSize;
    /**
     * Three states: null means unknown and makes refreshSlider run a background check for
     * STREAM_MUSIC, otherwise the cached answer picks the icon directly. show resets it to null
     * each time.
     */
    public Boolean autoBrightnessCache = null;
    /**
     * Link state read from settings; -1 lets show run probeLinkedVolume, otherwise it holds the 0
     * or 1 the probe stored.
     */
    public int ringLinkState;
    public final BrightnessManager brightnessHelper;
    public final AllPref prefs;

    /**
     * The same Runnable instance is posted by show and removed by restoreBrightness, so a pending
     * hide can be cancelled by identity.
     */
    public final SliderHideTask hideTask = new SliderHideTask(this);

    // Single shared background thread for the blocking check
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so results from the executor thread are applied on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ==========================================
    // Interaction Fields
    // ==========================================
    public AudioManager audioManager;
    /**
     * Optional calibration points that show uses to remap the brightness percentage before setting
     * the slider.
     */
    public BrightnessCalibration brightnessCurve;
    /**
     * Time of the most recent show, recorded when the hide timer is armed.
     */
    public long showTime = 0;
    /**
     * -1 marks that no touch position is recorded; restoreBrightness resets both to -1.
     */
    public float lastX = -1, lastY = -1;

    /**
     * Stores the anchor, preferences and helpers, then reads preferences before loading the
     * brightness calibration. No view or window is created here; that waits for show.
     */
    public VolumeSlider(Context context, WindowManager windowManager, int centerX, int centerY, AllPref prefs, Point screenSize, BrightnessManager brightnessHelper) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.prefs = prefs;
        this.context = context;
        this.windowManager = windowManager;
        this.screenSize = screenSize;
        this.brightnessHelper = brightnessHelper;

        loadPreferences();
        // The calibration is read only here, so it stays fixed for the life of this VolumeSlider.
        this.brightnessCurve = UiCompatUtils.loadBrightnessCalibration();

        Logger3.tag("UBK_Volume").debug("Volume");
    }

    /**
     * Sets all four margins only when the view's layout params carry margins; otherwise the call
     * does nothing. requestLayout makes the new margins take effect.
     */
    public static void applyMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Returns true at most once per 24 hours. The window is 24*60*60*1000 = 86,400,000 ms, and a
     * true result writes the current time back, so any call within the next day returns false.
     * Asking and recording happen in the same call, so a true answer uses up the slot.
     */
    public static boolean isProbeDue() {
        AppSettings key = AppSettings.RING_SYSTEM_PROBE_LAST_ATTEMPT;

        long lastAttempt = MmkvUtil.readLong(key.getKey(), (Long) key.getDefaultValue());
        long now = System.currentTimeMillis();

        if (now - lastAttempt < (24 * 60 * 60 * 1000)) {
            return false;
        }

        PreferencesUtil.putSettingDirect(key, now);

        return true;
    }

    /**
     * Tests whether the system stream follows the ring stream. It picks the lowest level from 0 to
     * the ring maximum that equals neither current volume, sets the ring stream to it and reads
     * the system stream back. For example, ring 0 and system 1 give test level 2. Returns 0 when
     * the system level moved to exactly that level, 1 otherwise, and -1 when no level is free or
     * setting the volume throws.
     */
    public static int probeLinkedVolume(AudioManager audioManager) {
        int ringVol = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        int systemVol = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        int testVol = -1;

        for (int i = 0; i <= max; i++) {
            if (i != ringVol && i != systemVol) { testVol = i; break; }
        }

        // No free level exists only when the ring maximum is 0 or 1 and every level is in use. The
        // ring level is written back and the system level restored if it differs.
        if (testVol == -1) {
            try {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, ringVol, 0);
                if (audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) != systemVol)
                    audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, systemVol, 0);
            } catch (Exception ignored) {}
            return -1;
        }

        int result = -1;
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_RING, testVol, 0);
            int sysVolAfter = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            // Counts as following only when the system level both changed and landed on the test
            // level; no change, or a change to any other level, yields 1.
            if (sysVolAfter != systemVol && sysVolAfter == testVol) {
                result = 0;
                PreferencesUtil.putSettingDirect(AppSettings.ARE_RING_AND_SYSTEM_STREAMS_LINKED, 0);
            } else {
                result = 1;
                PreferencesUtil.putSettingDirect(AppSettings.ARE_RING_AND_SYSTEM_STREAMS_LINKED, 1);
            }
        } catch (Exception ignored) {
        } finally {
            // The finally block puts both streams back to their starting levels whatever the
            // outcome.
            try {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, ringVol, 0);
                if (audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) != systemVol)
                    audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, systemVol, 0);
            } catch (Exception ignored) {}
        }

        return result;
    }

    /**
     * Hit-tests the event's raw screen coordinates against the view's on-screen rectangle, edges
     * included; a null view counts as outside. Example: a 50x40 view at (100,200) contains raw
     * points with x 100..150 and y 200..240.
     */
    public static boolean isInside(View v, MotionEvent ev) {
        if (v != null) {
            int[] pos = new int[2]; v.getLocationOnScreen(pos);
            int left = pos[0]; int top = pos[1];
            int right = left + v.getWidth(); int bottom = top + v.getHeight();
            float rx = ev.getRawX(); float ry = ev.getRawY();
            if (rx >= left && rx <= right && ry >= top && ry <= bottom) return true;
        }
        return false;
    }

    /**
     * Centres a viewW x viewH window on centerX/centerY, clamps it inside screenSize, then
     * switches gravity to top-left so x and y act as absolute offsets. Example: centre (20,500),
     * size 100x300 on a 1080x2400 screen gives x = -30, clamped to 0, and y = 350. When the view
     * is larger than the screen, the second clamp can leave x or y negative.
     */
    public final void placeSlider(int viewW, int viewH, WindowManager.LayoutParams lp) {
        int x = centerX - viewW / 2;
        int y = centerY - viewH / 2;

        if (x < 0) x = 0;
        if (x + viewW > screenSize.x) x = screenSize.x - viewW;
        if (y < 0) y = 0;
        if (y + viewH > screenSize.y) y = screenSize.y - viewH;

        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.x = x;
        lp.y = y;
    }

    /**
     * Writes 1, Android's automatic brightness mode value, to screen_brightness_mode, cancels any
     * pending hide, clears the recorded touch position and hides at once.
     */
    public static void restoreBrightness(VolumeSlider volumeSlider) {
        SettingsWriter.putSystemInt(
                BrightnessManager.getAccess(volumeSlider.brightnessHelper),
                volumeSlider.context,
                "screen_brightness_mode",
                1
        );
        volumeSlider.hideHandler.removeCallbacks(volumeSlider.hideTask);
        volumeSlider.lastX = -1; volumeSlider.lastY = -1;
        volumeSlider.hide();
    }

    /**
     * Sets the slider icon from streamType, then loads the stream's current and maximum volume
     * into the slider and resets its drawing state. audioManager and slider must both be set; show
     * assigns them before calling this.
     */
    public final void refreshSlider() {
        switch (streamType) {
            case AudioManager.STREAM_SYSTEM:
                slider.setDefaultImage(context.getDrawable(NPFog.d(2132563186)));
                break;
            case AudioManager.STREAM_RING:
                slider.setDefaultImage(context.getDrawable(NPFog.d(2132563145)));
                break;
            // The music stream's icon depends on the automatic brightness state. When unknown, a
            // BrightnessCheckTask runs on executor and the calling thread waits up to 500 ms. A
            // result posts ApplyAutoBrightnessTask to the main thread, while a timeout or failure
            // caches false and sets the non-automatic icon immediately.
            case AudioManager.STREAM_MUSIC: {
                Boolean autoB = autoBrightnessCache;

                if (autoB == null) {
                    BrightnessCheckTask task = new BrightnessCheckTask(1, this);
                    Future future = executor.submit(task);

                    try {
                        boolean res = (Boolean) future.get(500, TimeUnit.MILLISECONDS);

                        mainHandler.post(new ApplyAutoBrightnessTask(this, res));

                    } catch (Exception e) {
                        // Process timed out or crashed
                        autoBrightnessCache = false;
                        slider.setDefaultImage(context.getDrawable(2131231003));
                    }
                } else if (autoB) {
                    slider.setDefaultImage(context.getDrawable(NPFog.d(2132563188)));
                } else {
                    slider.setDefaultImage(context.getDrawable(2131231003));
                }
                break;
            }
            case AudioManager.STREAM_ALARM:
                slider.setDefaultImage(context.getDrawable(NPFog.d(2132563181)));
                break;
            case AudioManager.STREAM_NOTIFICATION:
                slider.setDefaultImage(context.getDrawable(NPFog.d(2132563185)));
                break;
            // Any other stream type, including 999, keeps the icon the slider already has.
            default:
                break;
        }
        // The slider range is 0..max in raw volume steps, not percent; the percentage is only
        // logged. Example: volume 7 of max 15 logs 46.67.
        int size = audioManager.getStreamVolume(this.streamType);
        int maxSize = audioManager.getStreamMaxVolume(this.streamType);
        Logger3.tag("UBK_Volume").debug("currentVolume %s %s", size, (size * 100.0 / (double) maxSize));
        slider.setMin(0);
        slider.setMax(maxSize);
        slider.setValue(size);
        // Before redrawing, pending callbacks are removed, any running ValueAnimator is cancelled
        // and the slider's fields are reset, so a refresh starts from a fixed state and not from
        // an earlier animation.
        BoxedVertical slider = this.slider;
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
     * Marks the slider hidden and removes both windows. Clearing sliderView makes the next show
     * inflate and configure a fresh view. Errors while removing the slider view are swallowed, so
     * the full-screen layer below is still removed.
     */
    public final void hide() {
        overlayShown = false;
        try {
            if (this.sliderView != null) {
                ((RelativeLayout) this.sliderView).removeAllViews();
                AppUtil.removeViewSafely(windowManager, sliderView);
                this.sliderView = null;
            }
        } catch (Exception ignored) {}
        if (this.overlay != null) {
            AppUtil.removeViewSafely(windowManager, overlay);
            this.overlay = null;
        }
    }

    /**
     * Displays the slider for the given stream, or for brightness when streamType is 999, anchored
     * at x,y. The view is built only when sliderView is null; later calls reuse it and only
     * rebuild window params, reposition it and arm the hide timer. For brightness without
     * write-settings access it opens the permission screen, shows a toast and returns without
     * adding any window.
     */
    public final void show(int x, int y, int streamType) {
        this.centerX = x;
        this.centerY = y;

        // Forces refreshSlider to run the automatic-brightness check again for this showing.
        autoBrightnessCache = null;

        this.streamType = streamType;

        // Only the missing-permission branch sets this to false, which makes show return before
        // any window is added.
        boolean result = true;

        // Leaving this block early with break setup skips the window params, the hide timer and
        // the overlay below.
        setup:
        {
            if (this.sliderView == null) {
                Context themeWrapper = new ContextThemeWrapper(context, R.style.BoxedVertical_Default);
                LayoutInflater inflater = (LayoutInflater) themeWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                this.sliderView = inflater.inflate(2131558658, null);

                ImageView btnIconFirstButton = sliderView.findViewById(NPFog.d(2132694818));
                ImageView btnIconSecondButton = sliderView.findViewById(NPFog.d(2132694819));
                this.secondButtonLayout = sliderView.findViewById(NPFog.d(2132694161));
                this.firstButtonLayout = sliderView.findViewById(NPFog.d(2132694160));

                CardView sliderBorderLayout = sliderView.findViewById(NPFog.d(2132694590));
                LinearLayout sliderButtonsAndBarWrapperLayout = sliderView.findViewById(NPFog.d(2132694585));

                btnIconFirstButton.setColorFilter(progressBarColor);
                btnIconSecondButton.setColorFilter(progressBarColor);
                sliderBorderLayout.setCardBackgroundColor(backgroundColor);
                // 999 selects brightness mode in place of an audio stream.
                if (this.streamType == 999) {
                    this.brightnessHelper.refresh();

                    // With the automatic-brightness button enabled, position "0" keeps only the
                    // second button and "1" only the first; any other value leaves both visible
                    // with no icon set. With the button disabled, both buttons are hidden.
                    if (brightnessAutomaticButton) {
                        switch (brightnessButtonPosition) {
                            case "0":
                                btnIconSecondButton.setImageDrawable(context.getDrawable(2131231026));
                                btnIconFirstButton.setVisibility(View.GONE);
                                firstButtonLayout.setVisibility(View.GONE);
                                break;
                            case "1":
                                btnIconFirstButton.setImageDrawable(context.getDrawable(2131231026));
                                btnIconSecondButton.setVisibility(View.GONE);
                                secondButtonLayout.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        btnIconFirstButton.setVisibility(View.GONE);
                        firstButtonLayout.setVisibility(View.GONE);
                        btnIconSecondButton.setVisibility(View.GONE);
                        secondButtonLayout.setVisibility(View.GONE);
                    }

                    // With write-settings access, screen_brightness_mode is set to 0, Android's
                    // manual mode value, and then screen_brightness is read with -1 as the
                    // fallback. A -1 reading leaves the slider found but not configured.
                    PermissionSnapshot mean = BrightnessManager.getAccess(this.brightnessHelper);
                    if (mean.writeSettingsAllowed) {
                        SettingsWriter.putSystemInt(
                                mean,
                                context,
                                "screen_brightness_mode",
                                0
                        );
                        int val = SettingsWriter.getSystemInt(
                                mean,
                                context, "screen_brightness", -1);
                        this.slider = sliderView.findViewById(NPFog.d(2132694361));
                        if (val != -1) {
                            // Convert the raw system brightness to a 0..100 slider value
                            float p = (val - 1) / 254f * 12;
                            // Raw 1..255 is scaled to 0..12; up to 1 a square-root curve applies,
                            // above it a logarithmic one. Example: raw 22 gives p = 0.992,
                            // sqrt(0.496) = 0.704, so 70 percent; raw 255 gives p = 12, ln(11.715)
                            // * 0.17883 + 0.55991 = 1.000, so 100 percent.
                            if (p <= 1) {
                                p = (float) Math.sqrt(p * 0.5f);
                            } else {
                                p = (float) Math.log(Math.max(p - 0.28466892f, 1e-06f)) * 0.17883277f + 0.5599107f;
                            }

                            // Rounded and clamped to 0..100; without calibration points this
                            // percent becomes the slider value.
                            int percent = Math.max(0, Math.min(100, Math.round(p * 100)));
                            float norm = percent;
                            if (this.brightnessCurve.hasPoints()) {
                                // Linear interpolation between the curve points around the value
                                ArrayList points = (ArrayList) this.brightnessCurve.points;
                                float value = percent;
                                float mapped;
                                int index = 0;
                                // Walks consecutive point pairs in list order, and the first pair
                                // whose target span holds the value gives the mapped observed
                                // value. When none does, values at or below the first target map
                                // to the first point's observed value and all others to the one
                                // taken from the end. Example: points (0,0), (50,20), (100,100)
                                // map 70 to 20 + 80 * 0.4 = 52.
                                while (true) {
                                    if (index >= points.size() - 1) {
                                        CurvePoint first = (CurvePoint) points.get(0);
                                        mapped = value <= first.target ? first.observed
                                                : ((CurvePoint) MiscUtils.getFromEnd(points, 1)).observed;
                                        break;
                                    }
                                    CurvePoint start = (CurvePoint) points.get(index);
                                    index++;
                                    CurvePoint end = (CurvePoint) points.get(index);
                                    if (value >= start.target && value <= end.target) {
                                        float range = end.target - start.target;
                                        // A zero-width span uses the start point's observed value
                                        // instead of dividing by zero.
                                        float fraction = range != 0.0F ? (value - start.target) / range : 0.0F;
                                        mapped = (end.observed - start.observed) * fraction + start.observed;
                                        break;
                                    }
                                }
                                norm = Math.round(mapped);
                            }
                            Logger3.tag("UBK_Volume").debug("brightness %s %s", percent, norm);

                            this.slider.setDefaultImage(context.getDrawable(NPFog.d(2132563165)));
                            this.slider.setMax(100);
                            this.slider.setMin(0);
                            this.slider.setValue((int) norm);
                            this.slider.setStep(1);
                            this.slider.setProgressColor(progressBarColor);
                            this.slider.setBackgroundColor(sliderColor);
                            this.slider.setColorIcon(iconColor);
                            this.slider.setTextColor(labelColor);
                        }
                    } else {
                        // Without write-settings access the settings screen is opened, a toast is
                        // shown and the block is left with result false, skipping window params
                        // and the hide timer.
                        NodeUtils.openWriteSettings(context, true);
                        UbkUtil.showToastResource(context, 2131953006, Toast.LENGTH_SHORT);
                        result = false;
                        break setup;
                    }
                } else {
                    // Same button rule as for brightness, driven by the volume selection
                    // preferences.
                    if (volumeSelectionButton) {
                        switch (volumeButtonPosition) {
                            case "0":
                                btnIconSecondButton.setImageDrawable(context.getDrawable(2131231044));
                                btnIconFirstButton.setVisibility(View.GONE);
                                firstButtonLayout.setVisibility(View.GONE);
                                break;
                            case "1":
                                btnIconFirstButton.setImageDrawable(context.getDrawable(2131231044));
                                btnIconSecondButton.setVisibility(View.GONE);
                                secondButtonLayout.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        btnIconFirstButton.setVisibility(View.GONE);
                        firstButtonLayout.setVisibility(View.GONE);
                        btnIconSecondButton.setVisibility(View.GONE);
                        secondButtonLayout.setVisibility(View.GONE);
                    }

                    // The AudioManager is fetched once and kept across shows.
                    if (audioManager == null)
                        audioManager = (AudioManager) themeWrapper.getSystemService(Context.AUDIO_SERVICE);
                    // A stored state of -1 triggers a probe only when isProbeDue agrees and
                    // notification-policy access is granted. isProbeDue runs before the access
                    // check, so it records the attempt time even when access is then missing.
                    ringLinkState = PreferencesUtil.getIntSetting(AppSettings.ARE_RING_AND_SYSTEM_STREAMS_LINKED);
                    if (ringLinkState == -1 && isProbeDue() && ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).isNotificationPolicyAccessGranted())
                        ringLinkState = probeLinkedVolume((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

                    // The slider must be found before refreshSlider, which reads both slider and
                    // audioManager.
                    this.slider = sliderView.findViewById(NPFog.d(2132694361));
                    refreshSlider();
                    this.slider.setStep(1);
                    this.slider.setProgressColor(progressBarColor);
                    this.slider.setBackgroundColor(sliderColor);

                    this.slider.setColorIcon(iconColor);
                    this.slider.setTextColor(labelColor);
                }
                // Orientation "0" lays the bar out horizontally at full width and 45 dp tall, with
                // a 16 dp left margin on the first button and right margin on the second. Any
                // other value is vertical, 45 x 250 dp, with 16 dp bottom and top margins.
                if (orientation.equals("0")) {
                    this.slider.setHorizontal(true);
                    // set layout params
                    ViewGroup.LayoutParams params = slider.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, context.getResources().getDisplayMetrics());
                    slider.setLayoutParams(params);
                    sliderButtonsAndBarWrapperLayout.setOrientation(LinearLayout.HORIZONTAL);
                    applyMargins(this.firstButtonLayout, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, (context.getResources().getDisplayMetrics())), 0, 0, 0);
                    applyMargins(this.secondButtonLayout, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()), 0);
                    sliderButtonsAndBarWrapperLayout.setOrientation(LinearLayout.HORIZONTAL);
                } else {
                    this.slider.setHorizontal(false);
                    ViewGroup.LayoutParams params = slider.getLayoutParams();
                    params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, context.getResources().getDisplayMetrics());
                    params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, context.getResources().getDisplayMetrics());
                    slider.setLayoutParams(params);
                    sliderButtonsAndBarWrapperLayout.setOrientation(LinearLayout.VERTICAL);
                    applyMargins(this.firstButtonLayout, 0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()));
                    applyMargins(this.secondButtonLayout, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()), 0, 0);
                    sliderButtonsAndBarWrapperLayout.setOrientation(LinearLayout.VERTICAL);

                    // Reverse the order of the children
                    int childCount = sliderButtonsAndBarWrapperLayout.getChildCount();
                    View[] children = new View[childCount];
                    for (int i = 0; i < childCount; i++) {
                        children[i] = sliderButtonsAndBarWrapperLayout.getChildAt(i);
                    }
                    // Children are collected first because removeAllViews detaches them; re-adding
                    // them by descending index flips their order, so A, B, C becomes C, B, A.
                    sliderButtonsAndBarWrapperLayout.removeAllViews();
                    for (int i = childCount - 1; i >= 0; i--) {
                        sliderButtonsAndBarWrapperLayout.addView(children[i]);
                    }
                }

                this.slider.setShowTextOnUpdateEnabled(labelEnabled);
                // SliderClickListener tells the clicks apart by the index it is given: 0 for the
                // first button, 1 for the second, 2 for the border card.
                this.firstButtonLayout.setOnClickListener(new SliderClickListener(this, 0));
                this.secondButtonLayout.setOnClickListener(new SliderClickListener(this, 1));

                sliderBorderLayout.setOnClickListener(new SliderClickListener(this, 2));

                sliderDragging = false;
                this.slider.setOnBoxedPointsChangeListener(new ViewDelegate(this));
                this.sliderView.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
                // The slider view gets a ResetTouchListener built with 1, the full-screen layer
                // one built with 0.
                this.sliderView.setOnTouchListener(new ResetTouchListener(this, 1));
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT);
            params.gravity = this.gravity;

            // For custom placement the view is measured once with measure(0,0), which asks for
            // unspecified size, and the result is cached; a LayoutListener with the same params is
            // also attached. Later shows reuse the cached size until loadPreferences resets it.
            if (this.customPosition) {
                if (measuredWidth == -1) {
                    ViewTreeObserver vto = sliderView.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new LayoutListener(this, params, 1));

                    sliderView.measure(0, 0);
                    measuredWidth = sliderView.getMeasuredWidth();
                    measuredHeight = sliderView.getMeasuredHeight();
                }
                placeSlider(measuredWidth, measuredHeight, params);
            }
            // The params are attached to the view itself; the later add of sliderView passes null
            // params.
            AppUtil.setLayoutParamsSafely(sliderView, params);

            showTime = System.currentTimeMillis();
            // postDelayed takes milliseconds, so interactionDelay is read as a delay in ms.
            hideHandler.postDelayed(hideTask, interactionDelay);
        }
        Logger3.tag("UBK_Volume").debug("Volume showFromService %s ", result);
        // An aborted showing also drops the half-built view, so the next show inflates again.
        if (!result) {
            this.overlayShown = false;
            this.sliderView = null;
            return;
        }
        // A new full-screen layer is added on every call that shows the slider. It is added
        // before the slider, so the slider window sits above it.
        this.overlay = new FrameLayout(context);

        // Same window type and flags as the slider window, but MATCH_PARENT in both directions, so
        // the layer covers the screen beneath the slider.
        WindowManager.LayoutParams params32 = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT
        );
        AppUtil.addViewSafely(windowManager, overlay, params32);

        overlay.setOnTouchListener(new ResetTouchListener(this, 0));

        if (result) {

            AppUtil.addViewSafely(windowManager, this.sliderView, null);
            this.overlayShown = true;
        } else {
            this.overlayShown = false;
            this.sliderView = null;
        }
    }

    /**
     * Copies each slider preference into fields and derives gravity from position: "0" to "8" map
     * to the nine screen anchors, and any unknown value falls back to centre. "9" selects custom
     * placement, where placeSlider later replaces the gravity chosen here with top-left. Resetting
     * measuredWidth forces a fresh measure on the next custom-position show; other changes reach
     * an already built sliderView only after hide clears it.
     */
    public final void loadPreferences() {
        final AllPref prefs = this.prefs;

        this.orientation = prefs.getMainPref().getString(AppSettings.SLIDER_ORIENTATION);
        this.position = prefs.getMainPref().getString(AppSettings.SLIDER_POSITION);
        this.sliderColor = prefs.getMainPref().getInt(AppSettings.SLIDER_COLOR);
        this.backgroundColor = prefs.getMainPref().getInt(AppSettings.SLIDER_BACKGROUND_COLOR);
        this.progressBarColor = prefs.getMainPref().getInt(AppSettings.PROGRESS_BAR_COLOR);
        this.sliderCloseEnabled = prefs.getMainPref().getBoolean(AppSettings.SLIDER_CLOSE);
        this.iconColor = prefs.getMainPref().getInt(AppSettings.SLIDER_ICON_COLOR);
        this.labelColor = prefs.getMainPref().getInt(AppSettings.SLIDER_LABEL_COLOR);
        this.interactionDelay = prefs.getMainPref().getInt(AppSettings.SLIDER_INTERACTION_DELAY);
        this.labelEnabled = prefs.getMainPref().getBoolean(AppSettings.SLIDER_LABEL);
        this.brightnessAutomaticButton = prefs.getMainPref().getBoolean(AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON);
        this.volumeSelectionButton = prefs.getMainPref().getBoolean(AppSettings.VOLUME_SLIDER_SELECTION_BUTTON);
        this.brightnessButtonPosition = prefs.getMainPref().getString(AppSettings.BRIGHTNESS_SLIDER_AUTOMATIC_BUTTON_POSITION);
        this.volumeButtonPosition = prefs.getMainPref().getString(AppSettings.VOLUME_SLIDER_SELECTION_BUTTON_POSITION);
        this.customPosition = false;

        switch (position) {
            case "0": gravity = Gravity.TOP | Gravity.LEFT; break;
            case "1": gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; break;
            case "2": gravity = Gravity.TOP | Gravity.RIGHT; break;
            case "3": gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT; break;
            case "4": gravity = Gravity.BOTTOM | Gravity.RIGHT; break;
            case "5": gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; break;
            case "6": gravity = Gravity.BOTTOM | Gravity.LEFT; break;
            case "7": gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT; break;
            case "8": gravity = Gravity.CENTER; break;
            case "9":
                gravity = Gravity.TOP | Gravity.LEFT;
                this.customPosition = true;
                if (orientation.equals("1")) {
                    gravity = Gravity.CENTER | Gravity.CENTER_VERTICAL;
                }
                break;
            default: gravity = Gravity.CENTER; break;
        }

        measuredWidth = -1;
    }

    /**
     * Converts a raw screen coordinate along the bar into a slider value in 0..max, or 0 when
     * there is no slider. Horizontally the value grows from the left edge, so points left of the
     * bar give 0 and points past its right end give max. Vertically it grows from the bottom:
     * points below give 0, points above give max. Example: max 15, bar at x 100 and 300 px wide,
     * pos 250 gives 50 percent and round(7.5) = 8.
     */
    public final int positionToValue(float pos) {
        if (slider == null) return 0;
        int[] sliderLocation = new int[2];
        slider.getLocationOnScreen(sliderLocation);
        int val;
        if (orientation.equals("0")) {
            float posT = pos - sliderLocation[0];
            if (posT < 0) return 0;
            float w = slider.getWidth(), posI = posT * 100 / w;
            val = Math.round(posI * slider.getMax() / 100);
            if (val > slider.getMax()) return slider.getMax();
        } else {
            float posI = ((pos - sliderLocation[1])) * 100 / slider.getHeight();
            if (posI > 100) return 0;
            val = Math.round(Math.abs(100 - posI) * slider.getMax() / 100);
            if (val > slider.getMax()) return slider.getMax();
        }
        return val;
    }
}
