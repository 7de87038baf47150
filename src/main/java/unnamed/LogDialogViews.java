package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the overlay dialog layout (dialog_main): a header with title and subtitle, a content
 * frame the caller fills, and a footer with the buttons. Everything but the root starts hidden
 * and is shown by whoever fills it.
 */
public abstract class LogDialogViews extends ViewDataBinding {
    public final LinearLayout headerDivider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final FrameLayout contentContainer;
    public final FrameLayout scrollview;
    public final ViewGroup footer;
    public final FrameLayout secondaryButtonContainer;
    public final MaterialButton secondaryButton;
    public final MaterialButton negativeButton;
    public final MaterialButton primaryButton;

    public LogDialogViews(Object bindingComponent, View root, FrameLayout action, TextView body, ViewGroup buttons,
            MaterialButton negativeButton, MaterialButton neutralButton, FrameLayout neutralButtonContainer,
            MaterialButton positiveButton, FrameLayout scrollview, TextView title, LinearLayout titleContainer) {
        super(root, 0, bindingComponent);
        this.contentContainer = action;
        this.subtitleText = body;
        this.footer = buttons;
        this.negativeButton = negativeButton;
        this.secondaryButton = neutralButton;
        this.secondaryButtonContainer = neutralButtonContainer;
        this.primaryButton = positiveButton;
        this.scrollview = scrollview;
        this.titleText = title;
        this.headerDivider = titleContainer;
    }

    public abstract void clearPendingBindings();

    /** The layout binds no values, so a rebind only clears the pending flag. */
    @Override
    public void executeBindings() {
        clearPendingBindings();
    }
}
