/*
 * Base preference for this package's rows: a modern layout, an active flag that greys the row and
 * redirects taps, and a one-shot background blink. activate, deactivate, deactivateButKeepListener
 * and both factor variants change the flag and call notifyChanged so the row rebinds. Subclasses
 * such as ActionsListPreference read activate directly. Each bind picks text colours and icon
 * opacity from activate together with isEnabled.
 */
package eu.galsano.preference;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;

import androidx.preference.PreferenceViewHolder;

public class AdvancedPreference extends Preference {
    /**
     * Package-visible, so subclasses in this package read and write it directly.
     */
    boolean activate = true;
    /**
     * Receives taps while the row is inactive. If it is null, inactive taps do nothing.
     */
    View.OnClickListener clickListener;
    private boolean highlight = false;

    public AdvancedPreference(Context context) {
        super(context, null);
        init(context, null, 0, 0);
    }

    public AdvancedPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public AdvancedPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    public AdvancedPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Walks the descendants depth-first and returns the first view whose id is android.R.id.icon,
     * or null.
     */
    private View findPreferenceImageViewInChildviews(ViewGroup vg) {
        View toRet = null;

        for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);
            if (v.getId() == android.R.id.icon) {
                return v;
            } else if (v instanceof ViewGroup) {
                toRet = findPreferenceImageViewInChildviews((ViewGroup) v);

                if (toRet != null) {
                    return toRet;
                }
            }
        }

        return toRet;
    }

    private void manageBlinkEffect(View element) {
        // Blinks the background from transparent to light grey and back over 500 ms, played twice
        // because the repeat count is 1.
        ObjectAnimator anim = ObjectAnimator.ofInt(element, "backgroundColor", Color.TRANSPARENT, Color.LTGRAY, Color.TRANSPARENT);
        anim.setDuration(500);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.setRepeatCount(1);
        anim.start();
    }

    public void activate() {
        activate = true;
        notifyChanged();
    }

    public void deactivate(View.OnClickListener listener) {
        clickListener = listener;
        activate = false;

        // Drops the preference click listener, so from then on a tap reaches only clickListener
        // through onClick.
        setOnPreferenceClickListener(null);

        notifyChanged();
    }

    /**
     * Same as deactivate, but the preference click listener stays, so a tap runs both
     * clickListener and that listener.
     */
    public void deactivateButKeepListener(View.OnClickListener listener) {
        clickListener = listener;
        activate = false;

        notifyChanged();
    }

    /**
     * Pro gate: unlocked 1 activates the row; 0 dims it (taps still reach the row's own buttons,
     * which check the flag).
     */
    public void factor(int unlocked) {
        // Any value other than 1 deactivates; clickListener is left as it was.
        activate = unlocked == 1;
        notifyChanged();
    }

    /**
     * Pro gate: unlocked 1 activates the row; 0 deactivates it and sends its taps to listener.
     */
    public void factor(int unlocked, View.OnClickListener listener) {
        if (unlocked == 1) {
            activate();
        } else {
            deactivate(listener);
        }
    }

    public void highlight() {
        highlight = true;
        notifyChanged();
    }

    /**
     * Public and called from every constructor, so a subclass override replaces this layout
     * choice. The styled attributes are obtained and recycled straight away.
     */
    public void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        setLayoutResource(R.layout.preference_modern);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GalsanoPreference, defStyle, defStyleRes);
        a.recycle();
    }

    public boolean isActivate() {
        return activate;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View v = holder.itemView;

        View imageView = findPreferenceImageViewInChildviews((ViewGroup) v);

        int textColor;
        int summaryColor;

        // Either flag dims the row: the disabled colour on title and summary and icon alpha 0.3.
        // The other branch resets the colours and sets alpha 1.0 for a reused view.
        if (!activate || !isEnabled()) {
            textColor = v.getContext().getColor(R.color.default_color_textview_disabled);
            summaryColor = v.getContext().getColor(R.color.default_color_textview_disabled);

            if (imageView != null) {
                imageView.setAlpha(0.3f);
            }
        } else {
            textColor = v.getContext().getColor(R.color.default_color_textview);
            summaryColor = v.getContext().getColor(R.color.default_color_summarytextview);

            if (imageView != null) {
                imageView.setAlpha(1.0f);
            }
        }

        TextView title = v.findViewById(android.R.id.title);
        TextView summary = v.findViewById(android.R.id.summary);

        // The null checks let layouts without a title or summary view still bind.
        if (title != null) {
            title.setTextColor(textColor);
        }
        if (summary != null) {
            summary.setTextColor(summaryColor);
        }

        if (highlight) {
            manageBlinkEffect(v);
            // Cleared so only the first bind after highlight blinks.
            highlight = false;
        }
    }

    @Override
    public void onClick() {
        // There is no super call. When active, nothing happens here; when inactive, clickListener
        // receives a null view.
        if (!activate && clickListener != null) {
            clickListener.onClick(null);
        }
    }
}
