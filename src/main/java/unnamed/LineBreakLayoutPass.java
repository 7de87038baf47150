/*
 * Moves the execution context's count forward to a target slot and works out how many nodes lie on
 * the current line up to that slot, storing the total in a LineResult. apply first walks back from
 * the cursor to the nearest line boundary. It then scans forward to the old end, summing each
 * entry's width, and keeps adding widths while advancing to the target. A line boundary met during
 * the scan resets the total, and so does a separator whose record has the 0x40000000 flag.
 */
package unnamed;

public final class LineBreakLayoutPass extends OperationBase {
    public static final LineBreakLayoutPass INSTANCE = new LineBreakLayoutPass(0, 2, 1);

    public LineBreakLayoutPass(int i, int n, int n2) {
        super(i, n, n2);
    }

    @Override
    public void apply(Input input, NodeApplier applier, ExecutionContext arrangement, OutputSink outputSink, ValueSource valueSource) {
        // Input slot 0 is the result holder that gets written at the end, and slot 1 is the anchor
        // that the context turns into the target position.
        LineResult result = (LineResult) input.get(0);
        int target = arrangement.resolve((SlotAnchor) input.get(1));
        // The target must lie strictly ahead of the current count; an equal or earlier target
        // fails at once, before any state changes.
        if (arrangement.count >= target) {
            RuntimeChecks.fail("Check failed");
        }
        BitmapWriter.seek(arrangement, applier, target);
        int end = arrangement.count;
        int previous = arrangement.cursor;
        // Walks back from the cursor until a line boundary is found or the position drops below
        // zero, so the scan below starts just after that boundary, or at 0 when there is none.
        do {
            if (previous < 0) break;
            if (arrangement.isLineBoundary(previous)) break;
            previous = arrangement.getPrevious(arrangement.data, previous);
        } while (true);
        int index = previous + 1;
        int nodeCount = 0;
        // Sums entries from the line start up to the count captured before advancing; a separator
        // that is itself a line boundary restarts the total at zero.
        while (index < end) {
            if (arrangement.isSeparator(end, index)) {
                if (arrangement.isLineBoundary(index)) {
                    nodeCount = 0;
                }
                index++;
                continue;
            }
            // A line boundary adds one; any other entry adds the low 26 bits of the second int in
            // its five-int record. For example, an entry whose getIndex is 3 reads data[16] &
            // 0x3FFFFFF.
            nodeCount += (arrangement.isLineBoundary(index) ? 1 : arrangement.data[arrangement.getIndex(index) * 5 + 1] & 0x3FFFFFF);
            // Steps over the whole entry by its span instead of by one, so the next test lands on
            // the following entry.
            index += arrangement.span(index);
        }
        int position;
        // Advances the count one step or entry at a time until it reaches the target, adding
        // consumeWidth for non-separator positions and calling advance for separators.
        do {
            if ((position = arrangement.count) >= target) break;
            if (arrangement.isSeparator(target, position)) {
                int current = arrangement.count;
                // Only a position below limit whose record carries the 0x40000000 bit enters a
                // parent entry through the applier, and entering restarts the total at zero.
                if (current < arrangement.limit && (arrangement.data[arrangement.getIndex(current) * 5 + 1] & 0x40000000) != 0) {
                    int address = arrangement.getIndex(arrangement.count);
                    int[] data = arrangement.data;
                    applier.enter((0x40000000 & data[address * 5 + 1]) != 0 ? arrangement.entries[arrangement.toEntry(arrangement.readParent(data, address))] : null);
                    nodeCount = 0;
                }
                arrangement.advance();
                continue;
            }
            nodeCount += arrangement.consumeWidth();
        } while (true);
        // The loop stops as soon as the count reaches or passes the target, so anything but an
        // exact landing means it overshot, and that fails.
        if (position != target) {
            RuntimeChecks.fail("Check failed");
        }
        result.value = nodeCount;
    }
}
