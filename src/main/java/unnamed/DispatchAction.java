/*
 * Packages one of seven actions behind a single invoke(); the mode chosen at construction decides
 * how target and arg are cast and used. Modes 0 and 5 return a computed value. The other modes act
 * through target and return the shared zj2.xwzp value. Mode 0 forwards a key event, modes 1 to 4
 * update or notify nodes and listeners, mode 5 builds an ItemListState, and the default mode walks
 * a PackedSet's packed slots.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DispatchAction implements fi0 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 5 runs the default branch.
     */
    public final int mode;
    public final Object target;
    public final Object arg;

    public DispatchAction(Object target, int mode, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        zj2 unit = zj2.xwzp;
        Object arg = this.arg;
        Object target = this.target;
        switch (i) {
            case 0:
                return TouchTarget.dispatchKeyEvent((TouchTarget) target, (KeyEvent) arg);
            case 1:
                ((tt1) target).bgdu = ((Node) arg).getValue();
                return unit;
            case 2:
                ((NodeConsumer) target).accept((AbstractNode) arg);
                return unit;
            case 3:
                ItemHolder holder = (ItemHolder) target;
                tt1 objectRef = (tt1) arg;
                ItemContext itemContext = holder.itemContext;
                // The node chain is walked only when the root's aggregate mask has bit 0x8 set.
                // Following child links from firstNode, each node whose own mask has that bit and
                // is a ListenerNode receives the ResultListener stored in arg's bgdu. The inner
                // loop runs once per node.
                if ((((AbstractNode) itemContext.rootNode).aggregateMask & 8) != 0) {
                    for (AbstractNode node = (cb2) itemContext.firstNode; node != null; node = node.child) {
                        if ((node.selfMask & 8) != 0) {
                            for (AbstractNode current = node; current != null; current = null) {
                                if (current instanceof ListenerNode) {
                                    ((ListenerNode) current).updateListener((ResultListener) objectRef.bgdu);
                                }
                            }
                        }
                    }
                }
                return unit;
            case 4:
                Analytics holder2 = (Analytics) target;
                FrameSource frameSource = (FrameSource) arg;
                // The frame source runs only while the flag reads 0.
                if (((AtomicFlag) holder2.flag).get() == 0) {
                    frameSource.invoke();
                }
                return unit;
            case 5:
                ExecutionContext executionContext = (ExecutionContext) target;
                ValueSource namedBackStackEntry = (ValueSource) arg;
                // The id of the last collected item, if any, is passed to getValues. When that id
                // exists and values is not empty, the first value is rebuilt as a ListItem that
                // keeps its position but carries that id, then combined with the rest through
                // CollectionsKt.mpow.
                List list = BitmapWriter.collectItems(executionContext, null, executionContext.itemSource, null);
                ListItem lastItem = (ListItem) CollectionsKt.lastOrNull(list);
                Integer id = lastItem != null ? lastItem.id : null;
                List<ListItem> values = namedBackStackEntry.getValues(id);
                if (id != null && !values.isEmpty()) {
                    ListItem firstItem = (ListItem) CollectionsKt.first(values);
                    List rest = CollectionsKt.bgdu(values);
                    values = CollectionsKt.mpow(CollectionsKt.listOf(new ListItem(firstItem.position, null, id)), rest);
                }
                return new ItemListState(CollectionsKt.mpow(list, values), namedBackStackEntry.isEnabled());
            default:
                PackedSet set = (PackedSet) target;
                ElementCollector collector = (ElementCollector) arg;
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // Each long in metadata packs 8 one-byte slots, and slot s of group g maps to
                // elements[g * 8 + s]. When metadata has fewer than 2 entries, nothing is visited.
                int lastIndex = metadata.length - 2;
                // Visits every occupied slot of the packed metadata groups.
                if (lastIndex >= 0) {
                    int groupIndex = 0;
                    while (true) {
                        long group = metadata[groupIndex];
                        // The masked value keeps, for each byte, its high bit AND the inverse of
                        // its low bit. The constant is the same bit pattern as 0x8080808080808080
                        // read as a signed long, so a group is skipped only when every byte has
                        // its high bit set and its low bit clear.
                        if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                            // The shifted term is 1 only when groupIndex equals lastIndex, so the
                            // last group scans 7 slots and every earlier group scans 8. For
                            // example, with metadata of length 3 (lastIndex 1), group 0 scans 8
                            // slots and group 1 scans 7.
                            int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A byte below 128 (high bit clear) marks a slot whose element is
                                // collected.
                                if ((0xffL & group) < 128L) {
                                    collector.collect(elements[(groupIndex << 3) + slot]);
                                }
                                group >>= 8;
                            }
                            // Only the last group has 7 slots, so finishing it ends the walk.
                            if (slotCount != 8) {
                                return unit;
                            }
                        }
                        if (groupIndex == lastIndex) {
                            return unit;
                        }
                        groupIndex++;
                    }
                }
                return unit;
        }
    }
}
