/*
 * Compares an item's stored autofill node info with a new one and reports each difference to every
 * listener in pending. For each listener it takes the item's current node info as the old state.
 * It then checks content type, editable text, toggle state, content value and focus in that order,
 * calling the host's notifyVisibilityChanged or the autofill manager's notifyValueChanged. Focus
 * changes are recorded by item id in the listener's visibleRects. createBridge builds a new
 * traversal node over the same parent node and view structure.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillDiffer {
    /**
     * Listeners that applyChanges walks; the list starts with room for two and is read only up to
     * its size.
     */
    public final ObjectList pending;
    public final ModifierNode parentNode;
    public final ItemHolder viewStructure;
    public final ChangeChecker valueChecker;

    public AutofillDiffer(ItemHolder viewStructure, ModifierNode structure, ValueChangeChecker valueChecker) {
        this.viewStructure = viewStructure;
        this.parentNode = structure;
        this.valueChecker = valueChecker;
        pending = new ObjectList(2);
    }

    public final void applyChanges(ItemHolder item, AutofillNodeInfo newNode) {
        // The backing array and size are read once, so slots past size are never visited.
        ObjectList triggerList = pending;
        Object[] items = triggerList.content;
        int count = triggerList.size;
        for (int i = 0; i < count; i++) {
            AutofillFocusListener trigger = (AutofillFocusListener) items[i];
            // Throws NullPointerException right away if a null entry sits in the list.
            trigger.getClass();
            // A null node on either side counts as having no properties, so each snapshot below
            // becomes null.
            AutofillNodeInfo oldNode = item.getNodeInfo();
            int id = item.id;
            MultiHolder2 host = trigger.autofillHost;
            TouchTarget view = trigger.view;

            SimpleValue oldSnapShot = null;
            SimpleValue newSnapShot = newNode != null ? (SimpleValue) newNode.properties.get(NodeProperties.CONTENT_TYPE) : null;
            if (oldNode != null)
                oldSnapShot = (SimpleValue) oldNode.properties.get(NodeProperties.CONTENT_TYPE);

            // NONE marks a node with no content type. If the old type was NONE, the only possible
            // report is false, sent when the new type is not NONE. In that case the text, toggle
            // and value checks are skipped.
            SimpleValue shim = EmptyValue.NONE;
            if (NodeUtils.areEqual(oldSnapShot, shim)) {
                if (!NodeUtils.areEqual(newSnapShot, shim))
                    host.notifyVisibilityChanged(view, id, false);
            } else {
                // The old snapshot is not NONE on this branch, so autofillableOld is always false
                // and the true notice fires only when the new type became NONE.
                boolean autofillableNew = NodeUtils.areEqual(newSnapShot, shim);
                boolean autofillableOld = NodeUtils.areEqual(oldSnapShot, shim);

                if (autofillableNew && !autofillableOld)
                    host.notifyVisibilityChanged(view, id, true);

                String newString = null;
                if (newNode != null) {
                    TextValue newText = (TextValue) newNode.properties.get(NodeProperties.EDITABLE_TEXT);
                    if (newText != null)
                        newString = newText.text;
                }
                String oldString = null;
                CharSequence oldEscaped = null;
                if (oldNode != null) {
                    TextValue oldText = (TextValue) oldNode.properties.get(NodeProperties.EDITABLE_TEXT);
                    if (oldText != null) {
                        oldString = oldText.text;
                        oldEscaped = oldString;
                    }
                }
                if (newString != oldEscaped) {
                    // A lost text sends true and a newly added text sends false. When both exist
                    // and the old type is TEXT, the old text goes to the autofill manager.
                    if (newString == null) {
                        host.notifyVisibilityChanged(view, id, true);
                    } else if (oldEscaped == null) {
                        host.notifyVisibilityChanged(view, id, false);
                    } else if (NodeUtils.areEqual(oldSnapShot, EmptyValue.TEXT)) {
                        // Text sent to autofill is capped at 5000 chars. Example: if indices 4999
                        // and 5000 hold a high and a low surrogate, lsi drops to 4999, so the pair
                        // is not split.
                        int lsi = 5000;
                        if (oldString.length() > lsi) {
                            // Avoid cutting a surrogate pair in half
                            boolean isLeadingSurrogate = Character.isHighSurrogate(oldString.charAt(lsi - 1));
                            if (isLeadingSurrogate && Character.isLowSurrogate(oldString.charAt(lsi))) {
                                --lsi;
                            }
                            oldEscaped = StringUtil.truncate(lsi, oldString);
                        }

                        AutofillValue oldValue = AutofillValue.forText(oldEscaped);
                        // If the host has no autofill manager, no value notice is sent.
                        if (host.getAutofillManager() != null) host.getAutofillManager().notifyValueChanged(view, id, oldValue);
                    }
                }
                ToggleState newToggle = newNode != null ? (ToggleState) newNode.properties.get(NodeProperties.TOGGLE_STATE) : null;
                ToggleState oldToggle = oldNode != null ? (ToggleState) oldNode.properties.get(NodeProperties.TOGGLE_STATE) : null;
                if (newToggle != oldToggle) {
                    if (newToggle == null) {
                        host.notifyVisibilityChanged(view, id, true);
                    } else if (oldToggle == null) {
                        host.notifyVisibilityChanged(view, id, false);
                    } else if (NodeUtils.areEqual(oldSnapShot, EmptyValue.TOGGLE)) {
                        // Ordinal 0 maps to TRUE and 1 to FALSE; any other state sends nothing.
                        int ordinal = oldToggle.ordinal();
                        Boolean toggleValue;
                        if (ordinal == 0) {
                            toggleValue = Boolean.TRUE;
                        } else if (ordinal == 1) {
                            toggleValue = Boolean.FALSE;
                        } else {
                            toggleValue = null;
                        }
                        if (toggleValue != null) {
                            AutofillValue toggleAutofillValue = AutofillValue.forToggle(toggleValue);
                            if (host.getAutofillManager() != null) host.getAutofillManager().notifyValueChanged(view, id, toggleAutofillValue);
                        }
                    }
                }
                ContentValue newDate = newNode != null ? (ContentValue) newNode.properties.get(NodeProperties.CONTENT_VALUE) : null;
                ContentValue oldDate = oldNode != null ? (ContentValue) oldNode.properties.get(NodeProperties.CONTENT_VALUE) : null;
                // Content values are compared with areEqual, not identity. A null on one side
                // gives the same true and false notices as text and toggle.
                if (!NodeUtils.areEqual(newDate, oldDate)) {
                    if (newDate == null) {
                        host.notifyVisibilityChanged(view, id, true);
                    } else if (oldDate == null) {
                        host.notifyVisibilityChanged(view, id, false);
                    } else {
                        AutofillValue dateValue = oldDate.value;
                        if (host.getAutofillManager() != null) host.getAutofillManager().notifyValueChanged(view, id, dateValue);
                    }
                }
            }
            // Focus is checked for every listener, even when the content-type branch above was
            // skipped.
            boolean focusableNew = newNode != null && newNode.properties.contains(NodeProperties.FOCUSED);
            boolean focusableOld = oldNode != null && oldNode.properties.contains(NodeProperties.FOCUSED);
            if (focusableNew != focusableOld) {
                RectList rects = trigger.visibleRects;
                // When the old node had focus the id is added to visibleRects; otherwise it is
                // removed.
                if (focusableOld) {
                    rects.add(id);
                } else {
                    rects.remove(id);
                }
            }
        }
    }

    /**
     * Each call makes a new AutofillNodeInfo, so bridges never share a property set.
     */
    public final FocusTraversalNode createBridge() {
        AutofillNodeInfo autofillNodeInfo = new AutofillNodeInfo();
        return new FocusTraversalNode(this.parentNode, false, this.viewStructure, autofillNodeInfo);
    }
}
