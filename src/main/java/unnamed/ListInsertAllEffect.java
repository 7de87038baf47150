/*
 * Inserts a list of items starting at the index held in argument 0: item i goes to position idx +
 * i, and each position is passed to both diffHelper.xwzp and diffHelper.tfhs. For idx 3 and items
 * [a, b], a lands at 3 and b at 4.
 */
package unnamed;

import java.util.List;

public final class ListInsertAllEffect extends OperationBase {
    
    public ListInsertAllEffect(int opcode, int flags, int kind) {
        super(opcode, flags, kind);
    }
    
    @Override
    public final void apply(Input input, af diffHelper, ExecutionContext eCtx, OutputSink alloc, ValueSource env) {
        int idx = ((IntHolder)input.getArgument(0)).value;
        List<?> items = (List<?>)input.getArgument(1);
        int count = items.size();
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            int insertionPoint = idx + i;
            diffHelper.xwzp(insertionPoint, item);
            diffHelper.tfhs(insertionPoint, item);
        }
    }
    public static final ListInsertAllEffect DEFAULT = new ListInsertAllEffect(0, 2, 1);
}
