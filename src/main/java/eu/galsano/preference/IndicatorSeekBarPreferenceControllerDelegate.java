/*
 * Keeps a slider's range, step, labels, unit and current value, binds them onto the seek bar and
 * value button found in a row view, and reacts to user input. While the user drags, each step
 * updates the value text and a live listener. On release, the value is persisted and the change
 * listener is called. Tapping the value button opens a dialog, whose result goes through the same
 * persist and change callbacks. Values from loadValuesFromXml or the setters reach the views only
 * at the next onBind, except where a method touches bound views itself.
 */
package eu.galsano.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.warkiz.widget.IndicatorSeekBar;

import np.NPFog;

import unnamed.SeekChangeListener;
import unnamed.IntHolder2;

public class IndicatorSeekBarPreferenceControllerDelegate implements SeekChangeListener, View.OnClickListener {
    private static final boolean DEFAULT_DIALOG_VISIBLE = true;
    private static final boolean DEFAULT_IS_ENABLED = true;
    private static final int DEFAULT_CURRENT_VALUE = NPFog.d(1332703);
    private static final int DEFAULT_INTERVAL = NPFog.d(1332716);
    private static final int DEFAULT_MAX_VALUE = NPFog.d(1332617);
    private static final int DEFAULT_MIN_VALUE = 0;
    private ChangeValueListener changeValueListener;
    /**
     * Shared by dragging, the dialog and onBind; this is the value that the persist, change and
     * live listeners receive.
     */
    private int currentValue;
    /**
     * Passed to the custom value dialog; it stays 0 when loadValuesFromXml got no attributes.
     */
    private int defaultValue;
    private boolean dialogVisible;
    private int interval;
    private boolean isEnabled;
    private String key;
    private int maxValue;
    private String maxValueLabel;
    private String measurementUnit;
    private int minValue;
    private String minValueLabel;
    private PersistValueListener persistValueListener;
    /**
     * Null until onBind; package-private so the preference can move the slider directly.
     */
    IndicatorSeekBar seekBarView;
    SeekLiveValueListener seekLiveValueListener;
    private String summary;
    private TextView summaryView;
    private String title;
    private TextView titleView;
    /**
     * When true, the row shows its own title and summary and keeps enabled state in the local
     * field. When false, enabled state comes from viewStateListener.
     */
    private final boolean isView;
    private Button valueView;
    private ViewStateListener viewStateListener;
    private final Context context;

    private boolean isEnabled() {
        ViewStateListener listener;
        // For a non-view delegate with a listener, the listener's state wins. The local field is
        // used for the view variant or before a listener is set.
        return this.isView || (listener = this.viewStateListener) == null ? this.isEnabled : listener.isEnabled();
    }

    /**
     * Hiding the value button also removes its click listener, so the dialog cannot open. Before
     * onBind, only the flag is stored.
     */
    private void setDialogVisible(boolean visible) {
        this.dialogVisible = visible;
        Button button = this.valueView;
        if (button != null) {
            button.setOnClickListener(visible ? this : null);
            this.valueView.setClickable(visible);
            this.valueView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * When disable is true, the call is not forwarded to viewStateListener; onBind relies on this
     * because the state it applies was just read from that listener. valueView is used without a
     * null check, relying on onBind setting it together with seekBarView. Title and summary are
     * only touched for the view variant.
     */
    private void setEnabled(boolean enabled, boolean disable) {
        this.isEnabled = enabled;
        if (!(this.viewStateListener == null || disable)) {
            this.viewStateListener.setEnabled(enabled);
        }
        IndicatorSeekBar indicatorSeekBar = this.seekBarView;
        if (indicatorSeekBar != null) {
            indicatorSeekBar.setEnabled(enabled);
            this.valueView.setEnabled(enabled);
            this.valueView.setClickable(enabled);
            if (this.isView) {
                this.titleView.setEnabled(enabled);
                this.summaryView.setEnabled(enabled);
            }
        }
    }

    public int getInterval() {
        return this.interval;
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    public int getMinValue() {
        return this.minValue;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTitle() {
        return this.title;
    }

    public void loadValuesFromXml(AttributeSet attributes) {
        // Without attributes, the range is 0 to 100 with step 1 and value 50; labels, unit and
        // defaultValue stay unset.
        if (attributes == null) {
            this.currentValue = 50;
            this.minValue = 0;
            this.maxValue = 100;
            this.interval = 1;
            this.dialogVisible = true;
            this.isEnabled = true;
            return;
        }
        TypedArray typedArray = this.context.obtainStyledAttributes(attributes, R.styleable.GalsanoPreference);
        try {
            this.minValueLabel = typedArray.getString(R.styleable.GalsanoPreference_seekBarMinValueLabel);
            this.maxValueLabel = typedArray.getString(R.styleable.GalsanoPreference_seekBarMaxValueLabel);
            this.interval = typedArray.getInt(R.styleable.GalsanoPreference_seekBarInterval, 1);
            this.minValue = typedArray.getInt(R.styleable.GalsanoPreference_seekBarMinValue, 0);
            this.maxValue = typedArray.getInt(R.styleable.GalsanoPreference_seekBarMaxValue, 100);
            this.dialogVisible = typedArray.getBoolean(R.styleable.GalsanoPreference_seekBarDialogVisible, true);
            this.measurementUnit = typedArray.getString(R.styleable.GalsanoPreference_seekBarUnit);
            // -1 marks the custom attribute as absent, and then android:defaultValue is read,
            // falling back to 50. For this reason a default of exactly -1 cannot be given through
            // the custom attribute.
            int androidDefaultValue = typedArray.getInt(R.styleable.GalsanoPreference_seekBarDefaultValue, -1);
            this.defaultValue = androidDefaultValue;
            if (androidDefaultValue == -1) {
                this.defaultValue = attributes.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 50);
            }
            this.currentValue = this.defaultValue;
            // The view variant ignores both defaults above and starts from its own attribute, or
            // 50 if that is missing.
            if (this.isView) {
                this.title = typedArray.getString(R.styleable.GalsanoPreference_seekBarViewTitle);
                this.summary = typedArray.getString(R.styleable.GalsanoPreference_seekBarViewSummary);
                this.currentValue = typedArray.getInt(R.styleable.GalsanoPreference_seekBarViewDefaultValue, 50);
                this.isEnabled = typedArray.getBoolean(R.styleable.GalsanoPreference_seekBarViewEnabled, true);
            }
        } finally {
            typedArray.recycle();
        }
    }

    public void onBind(View view, boolean disableClickHandler) {
        if (this.isView) {
            // These lookups expect the row to carry the framework title and summary ids, and only
            // the view variant performs them.
            this.titleView = (TextView) view.findViewById(android.R.id.title);
            this.summaryView = (TextView) view.findViewById(android.R.id.summary);
            this.titleView.setText(this.title);
            this.summaryView.setText(this.summary);
        }
        if (disableClickHandler) {
            view.setClickable(false);
        }
        this.seekBarView = (IndicatorSeekBar) view.findViewById(R.id.seekbar);
        this.valueView = (Button) view.findViewById(R.id.seekbar_value);
        // Range and progress are reapplied from the stored fields on every bind, so setter changes
        // made since the last bind appear here.
        this.seekBarView.setMax((float) this.maxValue);
        this.seekBarView.setMin((float) this.minValue);
        this.seekBarView.setProgress((float) this.currentValue);
        // Ticks are set only when the step is not 1 and the count is at most 50. For example,
        // 0..100 with step 10 gives 100/10+1 = 11 ticks, while step 2 gives 51 and keeps the bar's
        // own ticks. Integer division drops any remainder, so 0..95 with step 10 gives 10.
        if (!(this.interval == 1 || ((this.maxValue - this.minValue) / this.interval) + 1 > 50)) {
            this.seekBarView.setTickCount(((this.maxValue - this.minValue) / this.interval) + 1);
        }
        if (TextUtils.isEmpty(this.measurementUnit)) {
            this.valueView.setText(String.valueOf(this.currentValue));
        } else {
            this.valueView.setText(String.format(this.context.getString(R.string.seekbar_value), Integer.valueOf(this.currentValue), this.measurementUnit));
        }
        // The max label is applied last, so when min equals max and both labels exist, the max
        // label is shown.
        if (!(this.minValueLabel == null || this.currentValue != this.minValue)) {
            this.valueView.setText(this.minValueLabel);
        }
        if (!(this.maxValueLabel == null || this.currentValue != this.maxValue)) {
            this.valueView.setText(this.maxValueLabel);
        }
        // Reapplied on every bind because valueView was just looked up again in this row.
        setDialogVisible(this.dialogVisible);
        setEnabled(isEnabled(), true);
        this.seekBarView.setOnSeekChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        // Opens a dialog seeded with the range, default, current value and step. Its result is
        // stored, passed to the change listener (whose return value is not checked here) and
        // persisted, and then the slider and text are updated. seekBarView is used unchecked,
        // which works because the button only has this listener after onBind.
        new IndicatorSeekBarCustomValueDialog(this.context, R.style.AppTheme_Dialog, this.minValue, this.maxValue, this.defaultValue, this.currentValue, this.interval).setPersistValueListener(new PersistValueListener() {

            @Override // eu.galsano.preference.PersistValueListener
            public boolean persistInt(int value) {
                IndicatorSeekBarPreferenceControllerDelegate.this.setCurrentValue(value);
                if (IndicatorSeekBarPreferenceControllerDelegate.this.changeValueListener != null) {
                    IndicatorSeekBarPreferenceControllerDelegate.this.changeValueListener.onChange(value);
                }
                if (IndicatorSeekBarPreferenceControllerDelegate.this.persistValueListener != null) {
                    IndicatorSeekBarPreferenceControllerDelegate.this.persistValueListener.persistInt(value);
                }
                IndicatorSeekBarPreferenceControllerDelegate.this.seekBarView.setProgress((float) IndicatorSeekBarPreferenceControllerDelegate.this.currentValue);
                if (TextUtils.isEmpty(IndicatorSeekBarPreferenceControllerDelegate.this.measurementUnit)) {
                    IndicatorSeekBarPreferenceControllerDelegate.this.valueView.setText(String.valueOf(IndicatorSeekBarPreferenceControllerDelegate.this.currentValue));
                } else {
                    IndicatorSeekBarPreferenceControllerDelegate.this.valueView.setText(String.format(IndicatorSeekBarPreferenceControllerDelegate.this.context.getString(R.string.seekbar_value), Integer.valueOf(IndicatorSeekBarPreferenceControllerDelegate.this.currentValue), IndicatorSeekBarPreferenceControllerDelegate.this.measurementUnit));
                }
                // Same precedence as onBind: the max label check comes last and overrides the min
                // label.
                if (IndicatorSeekBarPreferenceControllerDelegate.this.minValueLabel != null && IndicatorSeekBarPreferenceControllerDelegate.this.currentValue == IndicatorSeekBarPreferenceControllerDelegate.this.minValue) {
                    IndicatorSeekBarPreferenceControllerDelegate.this.valueView.setText(IndicatorSeekBarPreferenceControllerDelegate.this.minValueLabel);
                }
                if (IndicatorSeekBarPreferenceControllerDelegate.this.maxValueLabel == null || IndicatorSeekBarPreferenceControllerDelegate.this.currentValue != IndicatorSeekBarPreferenceControllerDelegate.this.maxValue) {
                    return true;
                }
                IndicatorSeekBarPreferenceControllerDelegate.this.valueView.setText(IndicatorSeekBarPreferenceControllerDelegate.this.maxValueLabel);
                return true;
            }
        }).show();
    }

    @Override // unnamed.SeekChangeListener
    public void onSeeking(IntHolder2 seekParams) {
        // Runs on every slider step, so only the stored value, the text and the live listener
        // change here; persisting waits until the touch ends.
        this.currentValue = seekParams.value;
        if (TextUtils.isEmpty(this.measurementUnit)) {
            this.valueView.setText(String.valueOf(this.currentValue));
        } else {
            this.valueView.setText(String.format(this.context.getString(R.string.seekbar_value), Integer.valueOf(this.currentValue), this.measurementUnit));
        }
        if (!(this.minValueLabel == null || this.currentValue != this.minValue)) {
            this.valueView.setText(this.minValueLabel);
        }
        if (!(this.maxValueLabel == null || this.currentValue != this.maxValue)) {
            this.valueView.setText(this.maxValueLabel);
        }
        // The listener gets the key set through setKey, which is null if it was never set.
        SeekLiveValueListener liveListener = this.seekLiveValueListener;
        if (liveListener != null) {
            liveListener.onChange(this.key, this.currentValue);
        }
    }

    @Override // unnamed.SeekChangeListener
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override // unnamed.SeekChangeListener
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        // Persisting happens before the change listener is asked, so a false from onChange does
        // not undo the write. The value stored afterwards equals currentValue already.
        PersistValueListener persistListener = this.persistValueListener;
        if (persistListener != null) {
            persistListener.persistInt(this.currentValue);
        }
        ChangeValueListener changeListener = this.changeValueListener;
        if (changeListener == null || changeListener.onChange(this.currentValue)) {
            setCurrentValue(this.currentValue);
        }
    }

    public void setChangeValueListener(ChangeValueListener changeValueListener) {
        this.changeValueListener = changeValueListener;
    }

    /**
     * Leaves bound views alone; callers that need the slider moved call setProgress themselves.
     */
    public void setCurrentValue(int value) {
        this.currentValue = value;
    }

    /**
     * This public form also forwards the state to viewStateListener, unlike the call in onBind.
     */
    public void setEnabled(boolean enabled) {
        setEnabled(enabled, false);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLiveSeekValueListener(SeekLiveValueListener seekLiveValueListener) {
        this.seekLiveValueListener = seekLiveValueListener;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setPersistValueListener(PersistValueListener persistValueListener) {
        this.persistValueListener = persistValueListener;
    }

    public void setSummary(String summary) {
        this.summary = summary;
        // The summary view only exists for the standalone view variant
        if (this.seekBarView != null && this.summaryView != null) {
            this.summaryView.setText(summary);
        }
    }

    public void setTitle(String string) {
        // Only the title view is checked, and it is set only for the view variant after onBind.
        this.title = string;
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(string);
        }
    }

    public void setViewStateListener(ViewStateListener viewStateListener) {
        this.viewStateListener = viewStateListener;
    }

    /**
     * isView is a boxed Boolean, so passing null throws when it is unboxed into the field.
     */
    public IndicatorSeekBarPreferenceControllerDelegate(Context context, Boolean isView) {
        this.context = context;
        this.isView = isView;
    }

    /**
     * Implemented by the owning preference, so for a non-view delegate the enabled state is kept
     * there.
     */
    public interface ViewStateListener {
        boolean isEnabled();

        void setEnabled(boolean enabled);
    }
}
