/*
 * Shows a preference row with up to four optional MaterialButtons, in slots a to d, and an
 * optional subtitle. The setter, hide and setLoading methods store values in fields and call
 * notifyChanged, so the next onBindViewHolder copies them onto the inflated views. Each slot's
 * click goes through a wrapper listener built once in init. The wrapper forwards to that slot's
 * ClickIconListener only while the preference is enabled and the inherited activate flag is set.
 * An icon id of 0 hides a slot, and a loading slot shows a spinning drawable and is disabled.
 */
package eu.galsano.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.preference.PreferenceViewHolder;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;

public class AdvancedPreferenceButtons extends AdvancedPreference {

    /**
     * A null value makes bind skip the subtitle view entirely, so the layout's own visibility for
     * it is kept.
     */
    private String subtitleText = null;

    private View.OnClickListener aButtonOnClickListener, bButtonOnClickListener, cButtonOnClickListener, dButtonOnClickListener;

    /**
     * These are the caller's callbacks and may be null. The wrappers read them at click time, so
     * they can be set before or after binding.
     */
    private ClickIconListener clickAButtonListener, clickBButtonListener, clickCButtonListener, clickDButtonListener;

    //by default they are hidden
    private int aIcon = 0, aText = 0, bIcon = 0, bText = 0, cIcon = 0, cText = 0, dIcon = 0, dText= 0;
    /**
     * Only setLoading changes these, and it sets all four to the same value.
     */
    private boolean aLoading = false, bLoading = false, cLoading = false, dLoading = false;

    /**
     * Every constructor calls the matching super constructor and then init, passing 0 for style
     * arguments it does not receive.
     */
    public AdvancedPreferenceButtons(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context,attrs,defStyleAttr, defStyleRes);
    }

    public AdvancedPreferenceButtons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context,attrs,defStyleAttr, 0);
    }

    public AdvancedPreferenceButtons(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context,attrs,0, 0);
    }

    public AdvancedPreferenceButtons(Context context) {
        super(context);

        init(context,null,0, 0);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.init(context,attrs,defStyleAttr, defStyleRes);

        setLayoutResource(R.layout.preference_buttons);

        aButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Enabled state and activate are checked at click time rather than bind time, so a
                // dimmed row ignores taps even though its buttons stay clickable views.
                if (clickAButtonListener != null && isEnabled() && activate) {
                    clickAButtonListener.callback();
                }

            }
        };

        bButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (clickBButtonListener != null && isEnabled() && activate) {
                    clickBButtonListener.callback();
                }

            }
        };

        cButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (clickCButtonListener != null && isEnabled() && activate) {
                    clickCButtonListener.callback();
                }

            }
        };

        dButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (clickDButtonListener != null && isEnabled() && activate) {
                    clickDButtonListener.callback();
                }

            }
        };

    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder view) {
        super.onBindViewHolder(view);

        View itemView = view.itemView;

        MaterialButton aButton = itemView.findViewById(R.id.icon_a);
        if(aButton!=null) {

            aButton.setOnClickListener(aButtonOnClickListener);

            // A zero icon wins over everything else: the slot becomes GONE and its loading flag
            // and text are not looked at.
            if(aIcon!= 0) {
                aButton.setVisibility(View.VISIBLE);

                // While loading, the icon is replaced by an indeterminate circular drawable sized
                // by getSpec, and the text is left as it is.
                if(aLoading) {
                    CircularProgressIndicatorSpec spec = getSpec(aButton);
                    aButton.setIcon(IndeterminateDrawable.createCircularDrawable(aButton.getContext(), spec));
                    // Disabling the button keeps clicks from reaching the wrapper while the
                    // spinner shows.
                    aButton.setEnabled(false);
                } else {
                    aButton.setIconResource(aIcon);
                    // Setting null clears a label left from an earlier bind when this slot has no
                    // text id.
                    if (aText != 0) aButton.setText(aText); else aButton.setText(null);
                    // This undoes the disable applied during a previous loading state.
                    aButton.setEnabled(true);
                }

            } else {
                aButton.setVisibility(View.GONE);
            }


        }

        MaterialButton bButton = itemView.findViewById(R.id.icon_b);
        if(bButton!=null) {

            bButton.setOnClickListener(bButtonOnClickListener);

            if(bIcon!= 0) {
                bButton.setVisibility(View.VISIBLE);

                if(bLoading) {
                    CircularProgressIndicatorSpec spec = getSpec(bButton);
                    bButton.setIcon(IndeterminateDrawable.createCircularDrawable(bButton.getContext(), spec));
                    bButton.setEnabled(false);
                } else {
                    bButton.setIconResource(bIcon);
                    if (bText != 0) bButton.setText(bText); else bButton.setText(null);
                    bButton.setEnabled(true);
                }
            } else {
                bButton.setVisibility(View.GONE);
            }


        }

        MaterialButton cButton = itemView.findViewById(R.id.icon_c);
        if(cButton!=null) {
            cButton.setOnClickListener(cButtonOnClickListener);

            if(cIcon!= 0) {
                cButton.setVisibility(View.VISIBLE);

                if(cLoading) {
                    CircularProgressIndicatorSpec spec = getSpec(cButton);
                    cButton.setIcon(IndeterminateDrawable.createCircularDrawable(cButton.getContext(), spec));
                    cButton.setEnabled(false);
                } else {
                    cButton.setIconResource(cIcon);
                    if (cText != 0) cButton.setText(cText); else cButton.setText(null);
                    cButton.setEnabled(true);
                }
            } else {
                cButton.setVisibility(View.GONE);
            }

        }

        MaterialButton dButton = itemView.findViewById(R.id.icon_d);
        if(dButton!=null) {
            dButton.setOnClickListener(dButtonOnClickListener);

            if(dIcon!= 0) {
                dButton.setVisibility(View.VISIBLE);

                if(dLoading) {
                    CircularProgressIndicatorSpec spec = getSpec(dButton);
                    dButton.setIcon(IndeterminateDrawable.createCircularDrawable(dButton.getContext(), spec));
                    dButton.setEnabled(false);
                } else {
                    dButton.setIconResource(dIcon);
                    if (dText != 0) dButton.setText(dText); else dButton.setText(null);
                    dButton.setEnabled(true);
                }
            } else {
                dButton.setVisibility(View.GONE);
            }


        }

        int summaryColor;
        // The same activate-and-enabled test as the click wrappers decides the look. Either every
        // found button gets full alpha with the normal summary color, or every found button gets
        // alpha 0.3 with the disabled color.
        if(activate && isEnabled()) {
            summaryColor = itemView.getContext().getColor(R.color.default_color_summarytextview);
            if(aButton!=null) aButton.setAlpha(1.0f);
            if(bButton!=null) bButton.setAlpha(1.0f);
            if(cButton!=null) cButton.setAlpha(1.0f);
            if(dButton!=null) dButton.setAlpha(1.0f);
        } else {
            summaryColor = itemView.getContext().getColor(R.color.default_color_textview_disabled);
            if(aButton!=null) aButton.setAlpha(0.3f);
            if(bButton!=null) bButton.setAlpha(0.3f);
            if(cButton!=null) cButton.setAlpha(0.3f);
            if(dButton!=null) dButton.setAlpha(0.3f);
        }

        TextView subtitle = itemView.findViewById(R.id.subtitle);
        // The subtitle is colored only when there is text to show, so it follows the same enabled
        // or dimmed color as the buttons.
        if(subtitle!=null && subtitleText!=null) {
            subtitle.setText(subtitleText);
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setTextColor(summaryColor);
        }

    }

    /**
     * Sizes are in dp, converted with display density. At density 2.0 the indicator is 70 px and
     * the track 10 px. With an inset of 0, no space is left around the spinner.
     */
    private CircularProgressIndicatorSpec getSpec(MaterialButton aButton) {
        CircularProgressIndicatorSpec spec = new CircularProgressIndicatorSpec(aButton.getContext(), null);
        float scale = aButton.getResources().getDisplayMetrics().density;
        spec.indicatorSize = (int) (35f * scale);
        spec.trackThickness = (int)(5f*scale);
        spec.indicatorInset = 0;
        return spec;
    }

    /**
     * There is no per-slot loading control: all four slots switch together, and the rebind applies
     * it.
     */
    public void setLoading(boolean loading) {
        aLoading = loading;
        bLoading = loading;
        cLoading = loading;
        dLoading = loading;

        notifyChanged();
    }

    /**
     * The icon and text are stored as a pair, so calling this with text 0 also removes any earlier
     * label.
     */
    public void setAButton(int icon, int text) {
        aText = text;
        aIcon = icon;

        notifyChanged();
    }

    public void setBButton(int icon, int text) {
        bText = text;
        bIcon = icon;

        notifyChanged();
    }

    public void setCButton(int icon, int text) {
        cText = text;
        cIcon = icon;

        notifyChanged();
    }

    public void setDButton(int icon, int text) {
        dText = text;
        dIcon = icon;

        notifyChanged();
    }

    /**
     * Setting the icon to 0 is what hides the slot, because bind turns a zero icon into GONE.
     */
    public void hideAButton() {
        setAButton(0,0);
    }

    public void hideBButton() {
        setBButton(0,0);
    }

    public void hideCButton() {
        setCButton(0,0);
    }

    public void hideDButton() {
        setDButton(0,0);
    }

    /**
     * No notifyChanged is needed because the wrapper looks this field up on each click.
     */
    public void setAClickListener(ClickIconListener clickIconListener){
        clickAButtonListener = clickIconListener;
    }

    public void setBClickListener(ClickIconListener clickIconListener){
        clickBButtonListener = clickIconListener;
    }

    public void setCClickListener(ClickIconListener clickIconListener){
        clickCButtonListener = clickIconListener;
    }

    public void setDClickListener(ClickIconListener clickIconListener){
        clickDButtonListener = clickIconListener;
    }

    /**
     * The new text, or null, takes effect on the rebind that notifyChanged triggers.
     */
    public void setSubtitle(String text) {
        subtitleText = text;
        notifyChanged();
    }

}
