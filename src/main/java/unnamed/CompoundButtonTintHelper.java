/*
 * Reads the button drawable, tint list and tint mode from the CompoundButton styleable attributes
 * of the wrapped view, and later reapplies stored tint to either a button drawable or a check-mark
 * drawable. loadFromAttributes and applyButtonTint cast the view to CompoundButton, while
 * applyCheckMarkTint casts it to AppCheckedTextView, so each method works only with a view of the
 * matching type. Both apply methods read the public buttonTintList and buttonTintMode fields only
 * when the matching has- flag is true; a flag left false keeps the drawable's own value for that
 * property.
 */
package unnamed;

import androidx.appcompat.R;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTintHelper {
    public boolean tintPending;
    public final TextView view;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTintList = false;
    public boolean hasButtonTintMode = false;

    public CompoundButtonTintHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton compoundButton = (CompoundButton) view;
        // The TypedArray comes back as the holder's second element and is read both directly and
        // through the holder; it must not be touched after the finally block recycles it.
        MultiHolder attributesHolder = MultiHolder.obtainStyledWithTheme(defStyleAttr, 0, compoundButton.getContext(), attrs, R.styleable.CompoundButton);
        TypedArray a=(TypedArray) attributesHolder.second;
        ViewAttributeUtils.saveAttributeData(compoundButton, compoundButton.getContext(), R.styleable.CompoundButton, attrs, a, defStyleAttr);
        try {
            // Falls back to android:button when the compat drawable is missing or can't be loaded
            loadButton: {
                if (a.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                    int resourceId = a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                    // A present attribute with resource id 0 names no drawable, so control falls
                    // through to the android:button check.
                    if (resourceId!=0)
                        try {
                            compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.getContext(), resourceId));
                            // Leaving the labelled block skips the android:button fallback, so a
                            // loadable compat drawable always wins over the platform one.
                            break loadButton;
                        } catch (Resources.NotFoundException e) { }
                }
                if (a.hasValue(R.styleable.CompoundButton_android_button)) {
                    int resourceId = a.getResourceId(R.styleable.CompoundButton_android_button, 0);
                    if (resourceId!=0)
                        compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.getContext(), resourceId));
                }
            }

            if (a.hasValue(R.styleable.CompoundButton_buttonTint))
                compoundButton.setButtonTintList(attributesHolder.getColorStateList(R.styleable.CompoundButton_buttonTint));

            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode))
                compoundButton.setButtonTintMode(TintModeUtils.parseTintMode(a.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null));

        } finally {
            // Recycling in finally returns the array even when loading or setting a drawable
            // throws.
            attributesHolder.recycleArray();
        }
    }

    public void applyCheckMarkTint() {
        AppCheckedTextView compoundButton = (AppCheckedTextView) view;
        Drawable checkMarkDrawable = compoundButton.getCheckMarkDrawable();
        if (checkMarkDrawable!=null && (hasButtonTintList || hasButtonTintMode)){
            // mutate() gives this drawable its own state, so tinting it does not change other
            // drawables built from the same resource.
            Drawable checkMarkDrawable2 = checkMarkDrawable.mutate();
            if (hasButtonTintList)
                checkMarkDrawable2.setTintList(buttonTintList);

            if (hasButtonTintMode)
                checkMarkDrawable2.setTintMode(buttonTintMode);

            // Pushing the view's current drawable state lets a stateful tint list pick the colour
            // for the checked or pressed state right away instead of on the next state change.
            if (checkMarkDrawable2.isStateful())
                checkMarkDrawable2.setState(compoundButton.getDrawableState());

            compoundButton.setCheckMarkDrawable(checkMarkDrawable2);
        }
    }

    public void applyButtonTint() {
        CompoundButton compoundButton = (CompoundButton) view;
        Drawable buttonDrawable = compoundButton.getButtonDrawable();
        // Does nothing when the view has no button drawable or when neither tint property was set,
        // leaving the drawable as loaded.
        if (buttonDrawable != null && (hasButtonTintList || hasButtonTintMode)) {
            buttonDrawable = buttonDrawable.mutate();
            if (hasButtonTintList)
                buttonDrawable.setTintList(buttonTintList);

            if (hasButtonTintMode)
                buttonDrawable.setTintMode(buttonTintMode);

            if (buttonDrawable.isStateful())
                buttonDrawable.setState(compoundButton.getDrawableState());

            // Setting the mutated drawable back makes the view hold and redraw with the tinted
            // instance.
            compoundButton.setButtonDrawable(buttonDrawable);
        }
    }
}
