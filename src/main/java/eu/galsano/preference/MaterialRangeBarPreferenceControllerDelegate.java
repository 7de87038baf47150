/*
 * Holds the range state for a two-pin RangeBar, binds it to a view and turns pin movement into
 * values. Bounds come from XML in loadValuesFromXml and can be overridden by setters. onBind
 * clamps the values, places the pins and installs a listener that reports each change live and
 * persists the left value and span when a touch ends. The isView flag decides whether this object
 * also fills the title and summary views and owns its enabled state, or defers that state to a
 * ViewStateListener. Listeners and keys must be set before the user drags.
 */
package eu.galsano.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.appyvet.materialrangebar.RangeBar;

import np.NPFog;

import unnamed.RangeBarChangeListener;

public class MaterialRangeBarPreferenceControllerDelegate {

    private static final boolean DEFAULT_DIALOG_VISIBLE = true;
    private static final boolean DEFAULT_IS_ENABLED = true;
    private static final int DEFAULT_MIN_VALUE = 0;
    private static final int DEFAULT_CURRENT_VALUE = NPFog.d(1332703);
    private static final int DEFAULT_INTERVAL = NPFog.d(1332716);
    private static final int DEFAULT_MAX_VALUE = NPFog.d(1332617);

    private final Context context;
    private ChangeValueListener changeValueListener;
    private final boolean isView;
    private String key;
    String leftKey, rightKey;
    /**
     * leftValue and rightValue are absolute values; the bar itself works in indices offset by
     * minValue.
     */
    private int leftValue, maxValue, minValue, rightValue;
    private PersistValueListener persistValueListener;
    private RangePersistValueListener rangePersistValueListener;
    private String summary, title;
    private boolean isEnabled;
    RangeSeekLiveValueListener rangeSeekLiveValueListener;
    RangeBar seekBarView;
    private TextView summaryView, titleView;
    private ViewStateListener viewStateListener;

    public MaterialRangeBarPreferenceControllerDelegate(final Context context, final Boolean isView) {
        this.context = context;
        this.isView = isView;
    }

    /**
     * Outside view mode, once a host listener is set, the host's enabled state wins over the local
     * flag.
     */
    private boolean isEnabled() {
        if (!isView) {
            if (viewStateListener != null) {
                return viewStateListener.isEnabled();
            }
        }
        return isEnabled;
    }

    /**
     * With calledFromController true, the state is not pushed back to the host, which is how
     * onBind applies the host's own state without echoing it. Views change only after onBind has
     * found the RangeBar, and title and summary only in view mode, where onBind looks them up.
     */
    private void setEnabled(boolean isEnabled, boolean calledFromController) {
        this.isEnabled = isEnabled;
        if (viewStateListener != null && !calledFromController) {
            viewStateListener.setEnabled(isEnabled);
        }
        if (seekBarView != null) {
            seekBarView.setEnabled(isEnabled);
            if (isView) {
                titleView.setEnabled(isEnabled);
                summaryView.setEnabled(isEnabled);
            }
        }
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {

        return title;
    }

    public void loadValuesFromXml(final AttributeSet attrs) {
        // Without attributes, the defaults are left 50 in a 0 to 100 range, enabled; rightValue
        // keeps whatever it already holds.
        if (attrs == null) {
            leftValue = 50;
            minValue = DEFAULT_MIN_VALUE;
            maxValue = 100;
            isEnabled = DEFAULT_IS_ENABLED;

            return;
        }

        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.GalsanoPreference);
        try {
            minValue = attributes.getInt(R.styleable.GalsanoPreference_seekBarMinValue, DEFAULT_MIN_VALUE);
            maxValue = attributes.getInt(R.styleable.GalsanoPreference_seekBarMaxValue, 100);
            // Outside view mode only the bounds are read.
            if (isView) {
                title = attributes.getString(R.styleable.GalsanoPreference_seekBarViewTitle);
                summary = attributes.getString(R.styleable.GalsanoPreference_seekBarViewSummary);
                leftValue = attributes.getInt(R.styleable.GalsanoPreference_seekBarViewDefaultValue, 50);
                isEnabled = attributes.getBoolean(R.styleable.GalsanoPreference_seekBarViewEnabled, DEFAULT_IS_ENABLED);
            }
        } finally {
            attributes.recycle();
        }
    }

    public void onBind(final View view, boolean disableClick) {
        if (isView) {
            titleView = (TextView) view.findViewById(android.R.id.title);
            summaryView = (TextView) view.findViewById(android.R.id.summary);

            titleView.setText(title);
            summaryView.setText(summary);
        }

        if (disableClick) {
            view.setClickable(false);
        }

        // Looked up on every bind, so the reference follows the latest bound view.
        seekBarView = (RangeBar) view.findViewById(R.id.seekbar);

        seekBarView.setTickEnd(maxValue);
        seekBarView.setTickStart(minValue);

        // Only a left value below the minimum or a right value above the maximum is clamped; for
        // example, min 20 with left 10 becomes 20, which is pin index 0.
        if (leftValue < minValue) {
            leftValue = minValue;
        }
        if (rightValue > maxValue) {
            rightValue = maxValue;
        }

        seekBarView.setRangePinsByIndices(leftValue - minValue, rightValue - minValue);

        seekBarView.setMinimumThumbDistance(5);

        // A fresh listener replaces the previous one on each bind.
        seekBarView.setOnRangeBarChangeListener(new RangeBarChangeListener() {

            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                // Sends the left value as min plus the left index and the right side as a span:
                // with min 10 and pins at 5 and 25, it sends 15 and 20.
                rangeSeekLiveValueListener.onChange(leftKey, getMinValueOf(MaterialRangeBarPreferenceControllerDelegate.this) + leftPinIndex, rightKey, rightPinIndex - leftPinIndex);
            }

            @Override
            public void onTouchStarted(RangeBar rangeBar) {

            }

            @Override
            public void onTouchEnded(RangeBar rangeBar) {
                RangePersistValueListener listener = getRangePersistValueListener(MaterialRangeBarPreferenceControllerDelegate.this);
                // Persists only when the finger lifts, in the same left-value-and-span form as the
                // live callback.
                listener.persistInt(leftKey, getMinValueOf(MaterialRangeBarPreferenceControllerDelegate.this) + rangeBar.getLeftIndex(), rightKey, rangeBar.getRightIndex() - rangeBar.getLeftIndex());
            }
        });

        // Applied last so the freshly bound views reflect the current enabled state.
        setEnabled(isEnabled(), true);
    }

    public void setChangeValueListener(ChangeValueListener changeValueListener) {
        this.changeValueListener = changeValueListener;
    }

    public void setEnabled(final boolean isEnabled) {
        setEnabled(isEnabled, false);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLeftValue(int value) {
        this.leftValue = value;
    }

    public void setLiveRangeSeekValueListener(RangeSeekLiveValueListener liveRangeSeekValueListener) {
        this.rangeSeekLiveValueListener = liveRangeSeekValueListener;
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

    public void setRangePersistValueListener(RangePersistValueListener rangePersistValueListener) {
        this.rangePersistValueListener = rangePersistValueListener;
    }

    public void setRightValue(int value) {
        this.rightValue = value;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
        if (seekBarView != null) {
            summaryView.setText(summary);
        }
    }

    public void setTitle(final String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setViewStateListener(ViewStateListener viewStateListener) {
        this.viewStateListener = viewStateListener;
    }

    /**
     * Lets a host supply and receive the enabled state when the delegate is not in view mode.
     */
    public interface ViewStateListener {

        boolean isEnabled();

        void setEnabled(boolean enabled);
    }

    /**
     * Called from the bar callbacks, so the minimum and persist listener are read when the event
     * fires, not when the view was bound.
     */
    public static int getMinValueOf(MaterialRangeBarPreferenceControllerDelegate materialRangeBarPreferenceControllerDelegate) {
        return materialRangeBarPreferenceControllerDelegate.minValue;
    }

    public static RangePersistValueListener getRangePersistValueListener(MaterialRangeBarPreferenceControllerDelegate materialRangeBarPreferenceControllerDelegate) {
        return materialRangeBarPreferenceControllerDelegate.rangePersistValueListener;
    }
}
