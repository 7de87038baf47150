/*
 * Builds a focus traversal order by flattening node subtrees, bucketing nodes into rows that
 * overlap vertically, and ordering the rows and the nodes within each row. collectItems walks the
 * tree and feeds flattenAndSort, and for every node flagged as a traversal group it calls
 * flattenAndSort recursively on that node's children, keeping the result in a map keyed by node
 * id. flattenAndSort then splices those pre-sorted child lists back in next to their group node,
 * so each group's members stay together. The compute predicate admits ordinary nodes, and
 * makeSoftKeyboardVisible must also accept every emitted node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ItemGrouper {
    /**
     * Per-direction comparators for ordering nodes inside one row, each wrapping a comparator over
     * that direction's ordering.
     */
    public static final Comparator[] comparators;
    public static final GroupingCallback placeholder;
    static {
        // Index 0 is used for RTL layouts, index 1 for LTR layouts.
        Comparator[] array = new Comparator[2];
        for (int i = 0; i < 2; i++) {
            ArrayUtils order = (i == 0) ? ArrayUtils.RTL_ORDER : ArrayUtils.LTR_ORDER;
            ChainedComparator inner = new ChainedComparator(2, order);
            array[i] = new ChainedComparator(3, inner);
        }
        comparators = array;
        placeholder = new GroupingCallback(0);
    }

    /**
     * focusTarget supplies the layout direction and list2 holds the roots to flatten; the result
     * is a new list.
     */
    public static final ArrayList flattenAndSort(FocusTraversalNode focusTarget, final ObjectFunction makeSoftKeyboardVisible, final ObjectFunction compute, List list2) {
        final FocusTraversalNode id = focusTarget;
        final NodeIdMap ts2dot = NodeIdMaps.DEFAULT;
        final NodeIdMap itembyviewtrees = new NodeIdMap();
        ArrayList output = new ArrayList();
        int list2Size = list2.size();
        for (int i = 0; i < list2Size; ++i) {
            collectItems((FocusTraversalNode) list2.get(i), output, makeSoftKeyboardVisible, compute, itembyviewtrees);
        }

        // Direction comes from the focus target's own layout node, so a nested group is ordered by
        // its own direction.
        int rtl = id.layoutNode.layoutDirection == Direction.Rtl ? 1 : 0;

        final ArrayList groups = new ArrayList<>(output.size() / 2);
        for (int itemIdx = 0, lastItemIdx = CollectionsKt.getLastIndex(output); itemIdx <= lastItemIdx; ++itemIdx) {
            final FocusTraversalNode item = (FocusTraversalNode) output.get(itemIdx);
            boolean found = false;
            // The first item always opens a group, since there is nothing to join yet.
            if (itemIdx != 0) {
                final float itemTop = item.getFocusBounds().top;
                final float itemBottom = item.getFocusBounds().bottom;
                final boolean isZeroItemHeight = itemTop >= itemBottom;
                int groupIdx = 0;
                for (int lastGroupIdx = CollectionsKt.getLastIndex(groups); groupIdx <= lastGroupIdx; ++groupIdx) {
                    ModularResult group = ((ModularResult) ((Pair2) groups.get(groupIdx)).first);
                    float groupTop = group.top;
                    float groupBottom = group.bottom;
                    boolean isZeroGroupHeight = groupTop >= groupBottom;
                    // Zero-height items or groups never merge. Example: a group spanning 0 to 50
                    // and an item spanning 30 to 80 give max 30 < min 50, so the item joins. A
                    // later item at 55 to 90 gives 55 < 50, which is false, so it does not join.
                    if (!isZeroItemHeight && !isZeroGroupHeight && Math.max(itemTop, groupTop) < Math.min(itemBottom, groupBottom)) {
                        // The group's vertical band shrinks to the overlap while its horizontal
                        // extent is kept, clamped at zero on the left; later items must overlap
                        // this narrower band.
                        ModularResult focusBounds = new ModularResult(
                                Math.max(group.left, 0.0f),
                                Math.max(group.top, itemTop),
                                Math.min(group.right, Float.POSITIVE_INFINITY),
                                Math.min(groupBottom, itemBottom)
                        );
                        groups.set(groupIdx, new Pair2(focusBounds, ((Pair2) groups.get(groupIdx)).second));
                        ((List) ((Pair2) groups.get(groupIdx)).second).add(item);
                        found = true;
                        break;
                    }
                }
            }
            // An item that overlaps no group, or has zero height, starts its own group with its
            // own bounds.
            if (!found) {
                ModularResult focusBounds2 = item.getFocusBounds();
                groups.add(new Pair2(focusBounds2, CollectionsKt.mutableListOf(new FocusTraversalNode[]{item})));
            }
        }

        CollectionsKt.sortWith(groups, ArrayUtils.GROUP_ORDER);
        ArrayList outputSorted = new ArrayList();
        // rtl is 1 for RTL, so rtl ^ 1 picks index 0 for RTL and index 1 for LTR, matching the
        // table built above.
        Comparator comparator = comparators[rtl ^ 1];
        int j = 0;
        for (int size = groups.size(); j < size; ++j) {
            List itemsList = (List) ((Pair2) groups.get(j)).second;
            CollectionsKt.sortWith(itemsList, comparator);
            outputSorted.addAll((Collection) itemsList);
        }
        CollectionsKt.sortWith(outputSorted, new SortComparator(7));

        // Insert the separately sorted children of each group node after it (or in its place).
        int itemIdx2 = 0;
        // The bound is re-read on each pass because removals and insertions change the list
        // length.
        while (itemIdx2 <= CollectionsKt.getLastIndex(outputSorted)) {
            List itemChildren = (List) itembyviewtrees.get(((FocusTraversalNode) outputSorted.get(itemIdx2)).nodeId);
            if (itemChildren != null) {
                if (!((Boolean) compute.invoke(outputSorted.get(itemIdx2))).booleanValue()) {
                    outputSorted.remove(itemIdx2);
                } else {
                    ++itemIdx2;
                }
                outputSorted.addAll(itemIdx2, itemChildren);
                // Skipping past the inserted children means they are not looked up again; their
                // nested groups were already expanded by the recursive flattenAndSort.
                itemIdx2 += itemChildren.size();
                continue;
            }
            ++itemIdx2;
        }

        return outputSorted;
    }
    /**
     * Emits treeWalker into output when it is a traversal group or compute accepts it, and
     * makeSoftKeyboardVisible also accepts it.
     */
    public static final void collectItems(FocusTraversalNode treeWalker, ArrayList output, ObjectFunction makeSoftKeyboardVisible, ObjectFunction compute, NodeIdMap itembyviewtrees) {
        AutofillNodeInfo nodeInfo = treeWalker.focusProperties;
        AccessibilityKey key = NodeProperties.TRAVERSAL_GROUP;
        Object value = nodeInfo.properties.getOrNull(key);
        // A missing group property counts as false.
        boolean booleanValue = (Boolean) (value == null ? Boolean.FALSE : value);
        if ((booleanValue || ((Boolean) compute.invoke(treeWalker)).booleanValue()) && ((Boolean) makeSoftKeyboardVisible.invoke(treeWalker)).booleanValue()) {
            output.add(treeWalker);
        }
        // A group's children are flattened separately and stored under its node id instead of
        // joining output, so they are sorted only among themselves.
        if (booleanValue) {
            itembyviewtrees.put(((FocusTraversalNode) treeWalker).nodeId, flattenAndSort((FocusTraversalNode) treeWalker, makeSoftKeyboardVisible, compute, FocusTraversalNode.getFocusChildren(7, (FocusTraversalNode) treeWalker)));
            return;
        }
        // A non-group node's children are visited in the order getFocusChildren returns them.
        List children = FocusTraversalNode.getFocusChildren(7, treeWalker);
        int i = 0;
        for (int size = children.size(); i < size; ++i) {
            collectItems((FocusTraversalNode) children.get(i), output, makeSoftKeyboardVisible, compute, itembyviewtrees);
        }
    }
}
