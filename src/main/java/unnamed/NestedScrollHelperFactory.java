package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

/**
 * Factory class responsible for creating the most appropriate {@link NestedScrollHelper} implementation based
 * on the current Android API level
 */
public final class NestedScrollHelperFactory {
    /**
     * The selected {@link NestedScrollHelper} instance
     */
    public final NestedScrollHelper helper;

    /**
     * Constructs a new NestedScrollHelperFactory and initializes the appropriate helper implementation based on the current Android API level
     *
     * @param target The {@link androidx.core.widget.NestedScrollView} the helper is created for
     */
    public NestedScrollHelperFactory(final NestedScrollView target) {
        // The helper is chosen once. From API 35 on, ScrollFeedbackListener is bound to the
        // target, and older devices get InputFilter2, which never sees the view.
        this.helper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                ? new ScrollFeedbackListener(target) : new InputFilter2();
    }
}
