/*
 * Android preference row showing a two-pin range bar, with the binding and value math in a
 * MaterialRangeBarPreferenceControllerDelegate created in init. The preference registers itself as
 * the delegate's enabled-state source, persistence sink and change listener. When a drag ends, the
 * delegate calls back into persistInt, which stores the left value and the span under two separate
 * keys. Callers set keys, bounds and initial values before binding. onBindViewHolder lets the
 * delegate bind first and then disables the slider when the row is inactive.
 */
package eu.galsano.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.appyvet.materialrangebar.RangeBar;

import androidx.preference.PreferenceViewHolder;

public class MaterialRangeBarPreference extends AdvancedPreference implements MaterialRangeBarPreferenceControllerDelegate.ViewStateListener, PersistValueListener, RangePersistValueListener, ChangeValueListener {

    private MaterialRangeBarPreferenceControllerDelegate controllerDelegate;
    private int layoutResId;
    /**
     * disableClick makes the delegate mark the whole row unclickable, and activate keeps the
     * slider usable; both start true and change only in the three activation methods below.
     */
    private boolean disableClick = true, activate = true;

    public MaterialRangeBarPreference(final Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public MaterialRangeBarPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public MaterialRangeBarPreference(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public MaterialRangeBarPreference(final Context context, final AttributeSet attrs,
                                      final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void activate() {
        super.activate();
        activate = true;
        disableClick = true;
    }

    @Override
    public void deactivate(View.OnClickListener listener) {
        super.deactivate(listener);
        activate = false;
        disableClick = false;
    }

    /**
     * Unlike deactivate, this leaves activate true, so the slider still works while the row itself
     * is no longer forced unclickable.
     */
    public void deactivateButKeepSliderOn(View.OnClickListener listener) {
        super.deactivate(listener);
        activate = true;
        disableClick = false;
    }

    public int getMaxValue() {
        return controllerDelegate.getMaxValue();
    }

    public int getMinValue() {
        return controllerDelegate.getMinValue();
    }

    @Override
    public void init(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        setLayoutResource(R.layout.material_range_bar);
        // isView false tells the delegate to leave title and summary views alone and to read its
        // enabled state from this preference, whose isEnabled and setEnabled satisfy
        // ViewStateListener; in this mode only the minimum and maximum come from XML.
        controllerDelegate = new MaterialRangeBarPreferenceControllerDelegate(getContext(), false);
        controllerDelegate.setViewStateListener(this);
        controllerDelegate.setPersistValueListener(this);
        controllerDelegate.setRangePersistValueListener(this);
        controllerDelegate.setChangeValueListener(this);
        controllerDelegate.loadValuesFromXml(attrs);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        controllerDelegate.setKey(getKey());
    }

    @Override
    public void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final View layout = holder.itemView;
        // Must come before the block below, because onBind ends by applying the current enabled
        // state, which would re-enable a seekbar disabled earlier.
        controllerDelegate.onBind(layout, disableClick);

        if (!activate) {
            View seekBar = layout.findViewById(R.id.seekbar);
            if (seekBar != null) {
                seekBar.setEnabled(false);
            }
            View seekBarValue = layout.findViewById(R.id.seekbar_value);
            if (seekBarValue != null) {
                seekBarValue.setEnabled(false);
                seekBarValue.setClickable(false);
            }
        }
    }

    @Override
    public boolean onChange(int value) {
        boolean returnValue = callChangeListener(value);
        return returnValue;
    }

    @Override
    public boolean persistInt(int value) {
        // -1 is the fallback when nothing is stored, so a first write of any other value counts as
        // a change; an unchanged value skips both the listener and the write and returns false.
        int oldValue = getPersistedInt(-1);
        if (oldValue != value) {
            if (getOnPreferenceChangeListener() != null) {
                // The listener is told directly and its boolean result is ignored, so it cannot
                // stop the write.
                getOnPreferenceChangeListener().onPreferenceChange(this, (Object) value);
            }
            return super.persistInt(value);
        }

        return false;
    }

    @Override
    public boolean persistInt(String firstParariterKey, int firstParameterValue, String secondParameterKey, int secondParameterValue) {
        setKey(firstParariterKey);
        persistInt(firstParameterValue);

        setKey(secondParameterKey);
        persistInt(secondParameterValue);

        return false;
    }

    public void setInitialValue(int leftValue, int rightValue) {
        controllerDelegate.setLeftValue(leftValue);
        // The second argument is a span, as persisted: left 20 with span 30 stores a right value
        // of 50, and the pins move on the next bind.
        controllerDelegate.setRightValue(leftValue + rightValue);
    }

    public void setInitialValueAndUpdateUi(int leftValue, int rightValue) {
        controllerDelegate.setLeftValue(leftValue);
        controllerDelegate.setRightValue(rightValue);

        if (controllerDelegate.seekBarView != null) {
            // Pins are placed by index, that is, by offset from the minimum: with min 10, values
            // 20 and 60 become indices 10 and 50. This step is skipped before the first bind.
            controllerDelegate.seekBarView.setRangePinsByIndices(leftValue - getMinValue(), rightValue - getMinValue());
        }
    }

    public void setKeys(String leftKey, String rightKey) {
        controllerDelegate.leftKey = leftKey;
        controllerDelegate.rightKey = rightKey;
    }

    public void setLiveRangeSeekValueListener(RangeSeekLiveValueListener rangeSeekLiveValueListener) {
        controllerDelegate.rangeSeekLiveValueListener = rangeSeekLiveValueListener;
    }

    public void setMaxValue(int maxValue) {
        controllerDelegate.setMaxValue(maxValue);
    }

    public void setMinValue(int minValue) {
        controllerDelegate.setMinValue(minValue);
    }
}
