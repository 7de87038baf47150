package unnamed;

import android.view.MenuItem;

/**
 * A MenuItem with a menu action and chained setters for content description and tooltip text.
 */
public interface ExtendedMenuItem extends MenuItem {
    ActionProviderVisibilityListener getMenuAction();

    ExtendedMenuItem setMenuAction(ActionProviderVisibilityListener menuAction);

    ExtendedMenuItem setContentDescriptionChained(CharSequence contentDescription);

    ExtendedMenuItem setTooltipTextChained(CharSequence tooltipText);
}
