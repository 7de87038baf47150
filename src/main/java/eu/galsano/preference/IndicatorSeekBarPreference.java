/*
 * Wraps a slider row as an androidx Preference. init picks one of four layouts from the
 * seekBarLayout attribute and gives the range, step, labels and unit to a controller delegate. On
 * every onBindViewHolder the delegate binds the slider and value button. It calls back here to
 * persist values, to run the change listener and to read the enabled state. activate and the two
 * deactivate methods only set flags, and these take effect at the next bind.
 */
package eu.galsano.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.warkiz.widget.IndicatorSeekBar;

import np.NPFog;

import androidx.preference.PreferenceViewHolder;

/**
 * SeekBar Preference with custom minValue label, maxValue label and measurement unit
 *
 */
public class IndicatorSeekBarPreference extends AdvancedPreference implements View.OnClickListener, IndicatorSeekBarPreferenceControllerDelegate.ViewStateListener, PersistValueListener, ChangeValueListener {
    public static final int DEFAULT_LAYOUT = NPFog.d(1332717);
    public static final int ORIGPOINT_LAYOUT = NPFog.d(1332719);
    public static final int TICK_LAYOUT_ELEVEN = NPFog.d(1332716);
    public static final int TICK_LAYOUT_SIX = NPFog.d(1332718);
    private IndicatorSeekBarPreferenceControllerDelegate controllerDelegate;
    private int layoutType;
    /**
     * Read in onBindViewHolder: when false, the slider and value button are disabled after the
     * delegate has bound them.
     */
    private boolean activate = true;
    /**
     * Passed to the delegate's onBind; when true, the row view itself is made non-clickable.
     */
    private boolean disableClick = true;

    public IndicatorSeekBarPreference(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public IndicatorSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public IndicatorSeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public IndicatorSeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void activate() {
        super.activate();
        this.activate = true;
        this.disableClick = true;
    }

    @Override
    public void deactivate(View.OnClickListener clickListener) {
        super.deactivate(clickListener);
        this.activate = false;
        this.disableClick = false;
    }

    /**
     * Unlike deactivate, keeps the slider and value button enabled at the next bind while still
     * leaving the row clickable.
     */
    public void deactivateButKeepSliderOn(View.OnClickListener clickListener) {
        super.deactivate(clickListener);
        this.activate = true;
        this.disableClick = false;
    }

    public int getInterval() {
        return this.controllerDelegate.getInterval();
    }

    public int getMaxValue() {
        return this.controllerDelegate.getMaxValue();
    }

    public int getMinValue() {
        return this.controllerDelegate.getMinValue();
    }

    @Override // eu.galsano.preference.AdvancedPreference
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.GalsanoPreference, defStyleAttr, defStyleRes);
        int integer = styledAttributes.getInt(R.styleable.GalsanoPreference_seekBarLayout, 0);
        this.layoutType = integer;
        if (integer == 1) {
            setLayoutResource(R.layout.indicator_seekbar_tick_eleven);
        } else if (integer != 2) {
            if (integer != 3) {
                setLayoutResource(R.layout.indicator_seekbar_default);
            } else {
                setLayoutResource(R.layout.indicator_seekbar_tick_six);
            }
        } else {
            setLayoutResource(R.layout.indicator_seekbar_orig_point);
        }
        IndicatorSeekBarPreferenceControllerDelegate indicatorSeekBarPreferenceControllerDelegate = new IndicatorSeekBarPreferenceControllerDelegate(getContext(), false);
        this.controllerDelegate = indicatorSeekBarPreferenceControllerDelegate;
        indicatorSeekBarPreferenceControllerDelegate.setViewStateListener(this);
        this.controllerDelegate.setPersistValueListener(this);
        this.controllerDelegate.setChangeValueListener(this);
        this.controllerDelegate.loadValuesFromXml(attrs);
        styledAttributes.recycle();
    }

    @Override
    public void notifyChanged() {
        super.notifyChanged();
    }

    @Override // eu.galsano.preference.AdvancedPreference
    public void onAttached() {
        super.onAttached();
        // The key is known only once the preference is attached; until then the delegate hands a
        // null key to the live-value listener.
        this.controllerDelegate.setKey(getKey());
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The delegate keeps the seek bar and value button it finds in this holder, so the holder
        // is kept out of recycling and those references stay tied to this row.
        holder.setIsRecyclable(false);
        View view = holder.itemView;
        this.controllerDelegate.onBind(view, this.disableClick);
        // Runs after onBind, because the delegate's setEnabled call there would otherwise leave
        // these views enabled.
        if (!this.activate) {
            View v = view.findViewById(R.id.seekbar);
            if (v != null) {
                v.setEnabled(false);
            }
            View v2 = view.findViewById(R.id.seekbar_value);
            if (v2 != null) {
                v2.setEnabled(false);
                v2.setClickable(false);
            }
        }
    }

    @Override // eu.galsano.preference.ChangeValueListener
    public boolean onChange(int i) {
        return callChangeListener(Integer.valueOf(i));
    }

    @Override
    public void onClick(View view) {
        super.onClick();
        this.controllerDelegate.onClick(view);
    }

    @Override // eu.galsano.preference.PersistValueListener
    public boolean persistInt(int val) {
        if (getPersistedInt(-1) != val) {
            return super.persistInt(val);
        }
        return false;
    }

    /**
     * Changes only the stored value; the slider shows it at the next bind.
     */
    public void setInitialValue(int value) {
        this.controllerDelegate.setCurrentValue(value);
    }

    /**
     * Also moves a slider that is already bound; the value button text is left as it was until the
     * next bind or seek.
     */
    public void setInitialValueAndUpdateUi(int value) {
        this.controllerDelegate.setCurrentValue(value);
        IndicatorSeekBar indicatorSeekBar = this.controllerDelegate.seekBarView;
        if (indicatorSeekBar != null) {
            indicatorSeekBar.setProgress((float) value);
        }
    }

    public void setInterval(int interval) {
        this.controllerDelegate.setInterval(interval);
    }

    public void setMaxValue(int maxValue) {
        this.controllerDelegate.setMaxValue(maxValue);
    }

    public void setMinValue(int minValue) {
        this.controllerDelegate.setMinValue(minValue);
    }

    /**
     * Assigns the delegate's package-private field directly; the listener gets the key and value
     * on every seek step.
     */
    public void setSeekLiveValueListener(SeekLiveValueListener seekLiveValueListener) {
        this.controllerDelegate.seekLiveValueListener = seekLiveValueListener;
    }
}
