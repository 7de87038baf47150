package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An action that can be performed on an accessibility node, backed by a platform
 * {@link AccessibilityNodeInfo.AccessibilityAction}.
 */
public final class AccessibilityActionCompat {

    /**
     * Action that gives input focus to the node.
     */
    public static final AccessibilityActionCompat FOCUS;

    /**
     * Action that clears input focus of the node.
     */
    public static final AccessibilityActionCompat CLEAR_FOCUS;

    /**
     * Action that clicks on the node info.
     */
    public static final AccessibilityActionCompat CLICK;

    /**
     * Action that gives accessibility focus to the node.
     */
    public static final AccessibilityActionCompat ACCESSIBILITY_FOCUS;

    /**
     * Action that clears accessibility focus of the node.
     */
    public static final AccessibilityActionCompat CLEAR_ACCESSIBILITY_FOCUS;

    /**
     * Action to scroll the node content forward.
     */
    public static final AccessibilityActionCompat SCROLL_FORWARD;

    /**
     * Action to scroll the node content backward.
     */
    public static final AccessibilityActionCompat SCROLL_BACKWARD;

    /**
     * Action to expand the item, if the item is collapsed.
     */
    public static final AccessibilityActionCompat EXPAND;

    /**
     * Action to dismiss a dismissable item.
     */
    public static final AccessibilityActionCompat DISMISS;

    /**
     * {@code AccessibilityActionCompat} for scrolling to the {@code View}'s relative position.
     * @see AccessibilityNodeInfo.AccessibilityAction#ACTION_SCROLL_TO_POSITION
     */
    public static final AccessibilityActionCompat ACTION_SCROLL_TO_POSITION;

    /**
     * {@code AccessibilityActionCompat} for scrolling the {@code View} up.
     * @see AccessibilityNodeInfo.AccessibilityAction#ACTION_SCROLL_UP
     */
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;

    /**
     * {@code AccessibilityActionCompat} for scrolling the {@code View} down.
     * @see AccessibilityNodeInfo.AccessibilityAction#ACTION_SCROLL_DOWN
     */
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;

    /**
     * {@code AccessibilityActionCompat} for scrolling in a direction; only backed by a platform
     * action on SDK 34 and above.
     */
    public static final AccessibilityActionCompat ACTION_SCROLL_IN_DIRECTION;

    static {
        // These ids are passed with no platform object, so the constructor builds a new platform
        // action from each id with a null label.
        FOCUS = new AccessibilityActionCompat(1, null);
        CLEAR_FOCUS = new AccessibilityActionCompat(2, null);
        // Actions without a field are still created, as in the original initialisation order.
        new AccessibilityActionCompat(4, null);
        new AccessibilityActionCompat(8, null);
        CLICK = new AccessibilityActionCompat(16, null);
        new AccessibilityActionCompat(32, null);
        ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(64, null);
        CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(128, null);
        // The (Class, int) constructor takes the argument class first and the id second, the
        // reverse of the (int, String) order above; these actions get no label.
        new AccessibilityActionCompat(MoveAtGranularityArguments.class, 256);
        new AccessibilityActionCompat(MoveAtGranularityArguments.class, 512);
        new AccessibilityActionCompat(MoveHtmlArguments.class, 1024);
        new AccessibilityActionCompat(MoveHtmlArguments.class, 2048);
        SCROLL_FORWARD = new AccessibilityActionCompat(4096, null);
        SCROLL_BACKWARD = new AccessibilityActionCompat(8192, null);
        new AccessibilityActionCompat(16384, null);
        new AccessibilityActionCompat(32768, null);
        new AccessibilityActionCompat(65536, null);
        new AccessibilityActionCompat(SetSelectionArguments.class, 131072);
        EXPAND = new AccessibilityActionCompat(262144, null);
        new AccessibilityActionCompat(524288, null);
        DISMISS = new AccessibilityActionCompat(1048576, null);
        new AccessibilityActionCompat(SetTextArguments.class, 2097152);
        // From here each action wraps an existing platform constant. The android.R.id value is
        // kept only in actionType and is not checked against the wrapped action's id.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);
        ACTION_SCROLL_TO_POSITION = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction
                .ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition,
                null, null, ScrollToPositionArguments.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction
                .ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null, null, null);
        // Where the SDK is below the level in a condition, the platform constant is null. A new
        // platform action is then built from the android.R.id value, with that id but no label.
        int sdkInt = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(sdkInt >= 29
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, null, null, SetProgressArguments.class);
        new AccessibilityActionCompat(sdkInt >= 26
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null,
                android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowArguments.class);
        new AccessibilityActionCompat(sdkInt >= 28
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 28
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 33
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // Only this platform object comes from Api34Actions rather than an AccessibilityAction
        // constant. Below SDK 34 it is built from the id like the others.
        ACTION_SCROLL_IN_DIRECTION = new AccessibilityActionCompat(
                sdkInt >= 34 ? Api34Actions.scrollInDirection() : null,
                android.R.id.accessibilityActionScrollInDirection, null, null, null);
        // SDK_INT_FULL is compared in the form major × 100000 + minor, so 3600001 is 36.1. On 36.0
        // the value 3600000 fails the test, and the action is built from 16908383 with no label.
        int buildVersion = BuildInfo.version;
        // The extended selection action needs SDK 36 with a minor release of at least 1.
        new AccessibilityActionCompat(sdkInt >= 36
                && (sdkInt < 36 ? sdkInt * 100000 : Build.VERSION.SDK_INT_FULL) >= 3600001
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION : null,
                16908383, null, null, null);
    }

    /** The action id this action was created with. */
    public final int actionType;
    /** The command attached to this action, if any. */
    public final ViewClickListener actionGranularity;
    /** The platform {@link AccessibilityNodeInfo.AccessibilityAction} backing this action. */
    public final Object actionObject;
    /** The argument class of this action, if any. */
    public final Class actionTargetClass;

    /**
     * Creates a new {@code AccessibilityActionCompat}.
     *
     * @param actionId The unique action identifier.
     * @param label Label in the UI describing what the action does.
     */
    public AccessibilityActionCompat(int actionId, String label) {
        // Passes no platform object, so a new platform action is created from actionId and label.
        this(null, actionId, label, null, null);
    }

    /**
     * Creates a new {@code AccessibilityActionCompat}.
     *
     * @param targetClass The argument class of the action.
     * @param actionId The unique action identifier.
     */
    public AccessibilityActionCompat(Class targetClass, int actionId) {
        // There is no label and no platform object, so the platform action is created from
        // actionId with a null label.
        this(null, actionId, null, null, targetClass);
    }

    /**
     * Creates a new {@code AccessibilityActionCompat}.
     *
     * @param platformActionObject The existing platform action, or null to create one from
     * the id and label.
     * @param actionId The unique action identifier.
     * @param label Label in the UI describing what the action does.
     * @param granularity The command for this action.
     * @param targetClass The argument class of the action.
     */
    public AccessibilityActionCompat(Object platformActionObject, int actionId, CharSequence label,
            ViewClickListener granularity, Class targetClass) {
        // actionId is stored as given even when platformActionObject is supplied, so actionType
        // and getId() can differ. actionObject is never left null: it holds either the given
        // object or a newly created one.
        actionType = actionId;
        actionGranularity = granularity;
        if (platformActionObject == null) {
            actionObject = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            actionObject = platformActionObject;
        }
        actionTargetClass = targetClass;
    }

    /**
     * Gets the action identifier of the platform action.
     *
     * @return The action identifier.
     */
    public final int getId() {
        // Reads the id from the wrapped platform action, not from actionType. Throws
        // ClassCastException if actionObject was supplied as some other type.
        return ((AccessibilityNodeInfo.AccessibilityAction) actionObject).getId();
    }

    /**
     * Two actions are equal when their platform action objects are equal.
     */
    @Override
    public final boolean equals(Object o) {
        // Only actionObject is compared; actionType, actionGranularity and actionTargetClass play
        // no part.
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionCompat)) {
            return false;
        }
        AccessibilityActionCompat that = (AccessibilityActionCompat) o;
        if (actionObject == null) {
            return that.actionObject == null;
        }
        if (!actionObject.equals(that.actionObject)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Derived from actionObject alone, matching equals(); it is 0 if actionObject is null.
        return actionObject != null ? actionObject.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AccessibilityActionCompat: ");
        // The symbolic name comes from actionType. When it is "ACTION_UNKNOWN" and the platform
        // action has a label, the label is printed instead; otherwise "ACTION_UNKNOWN" stays.
        String actionSymbolicName = AccessibilityNodeInfoCompat.getActionSymbolicName(actionType);
        if (actionSymbolicName.equals("ACTION_UNKNOWN")
                && ((AccessibilityNodeInfo.AccessibilityAction) actionObject).getLabel() != null) {
            actionSymbolicName = ((AccessibilityNodeInfo.AccessibilityAction) actionObject)
                    .getLabel().toString();
        }
        builder.append(actionSymbolicName);
        return builder.toString();
    }
}
