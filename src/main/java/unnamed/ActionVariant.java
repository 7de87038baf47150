/*
 * Carries out one list operation whose branch is picked by variant. It reads an item and an int
 * delta from the input and, if the item is a ValueItem, detaches it from the adapter. The context
 * then computes a replacement, which is handed back to the adapter or released. The two constants
 * select the two branches.
 */
package unnamed;

public final class ActionVariant extends OperationBase {

    /**
     * variant 0 sends this constant down the case 0 branch, which reads two object slots from the
     * input.
     */
    public final static ActionVariant FIRST_VARIANT = new ActionVariant(1, 2, 0);

    public final static ActionVariant SECOND_VARIANT = new ActionVariant(1, 1, 1);

    public final int variant;

    public ActionVariant(int opcode, int length, int variant) {
        super(opcode, length);
        this.variant = variant;
    }

    @Override
    public final void apply(Input input, ListUpdateCallback updater, ExecutionContext context, OutputSink adapter, ValueSource message) {
        int delta;
        // Only variant 0 has its own case. Every other value, SECOND_VARIANT's 1 included, runs
        // the default branch, which evaluates at context.fallback instead of resolving an index.
        switch (variant) {
            default: {
                Object item = input.get(0);

                delta = input.getInt(0);

                if (item instanceof ValueItem) {
                    ValueItem toMove = (ValueItem) item;
                    // The item goes through remover and then updater before evaluate sees it. An
                    // item that is not a ValueItem skips both calls and is passed to evaluate
                    // unchanged.
                    adapter.remover.remove(toMove);
                    adapter.updater.update(toMove);
                }

                item = context.evaluate(context.fallback, delta, item);
                // A ValueItem result goes back into the adapter and a ReleasableItem result is
                // released. Any other result, null included, is dropped.
                if (item instanceof ValueItem) {
                    adapter.accept((ValueItem) item);
                } else if (item instanceof ReleasableItem) {
                    ((ReleasableItem) item).release();
                }
                break;
            }

            case 0: {
                Object item = input.get(0);
                // Slot 1 must hold an IndexKey, or this cast throws ClassCastException.
                IndexKey conditionField = (IndexKey) input.get(1);

                delta = input.getInt(0);
                if (item instanceof ValueItem) {
                    ValueItem toMove2 = (ValueItem) item;
                    adapter.remover.remove(toMove2);
                    adapter.updater.update(toMove2);
                }

                int index = context.resolveIndex(conditionField);
                item = context.evaluate(index, delta, item);
                if (item instanceof ValueItem) {
                    adapter.accept((ValueItem) item);
                } else if (item instanceof ReleasableItem) {
                    ((ReleasableItem) item).release();
                }
                break;
            }
        }
    }
}
