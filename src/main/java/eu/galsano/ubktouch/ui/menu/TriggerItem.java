package eu.galsano.ubktouch.ui.menu;

import unnamed.PieActionItem;

/**
 * The actions a tap, a long press and a double tap on the trigger strip run; null when unset.
 */
public final class TriggerItem {
    public PieActionItem shortPressAction;
    public PieActionItem longPressAction;
    public PieActionItem doubleClickAction;
}
