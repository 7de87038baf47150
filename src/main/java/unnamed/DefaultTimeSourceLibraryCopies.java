package unnamed;

/**
 * Library internals copied into DefaultTimeSource (view-model factory, node and item-holder
 * callbacks of a UI toolkit not on the class path) and the interfaces it named for them; nothing
 * calls them and they cannot compile here. Moved unchanged out of DefaultTimeSource; this file
 * stays out of the build.
 */
public abstract class DefaultTimeSourceLibraryCopies implements ViewModelFactory, ClockHandler, DragListener, TimeSourceProvider, ItemPredicate, StoreHandler, SearchFilter2 {
    // Reads the 15-bit group at the given index of a packed value
    public static final int extractBits(long packed, int index) {
        int flags = BackupFiles.flags;
    }

    @Override
    public boolean accept(AbstractNode t) {
        return NodeUtils.exists(NodeUtils.lookup(NodeUtils.from(t), false));
    }

    @Override
    public void apply(ItemHolder holder, long position, Payload2 payload2, int kind, boolean flag) {
        LinkedEntry chain = holder.chain;
        ItemTable table = (ItemTable) chain.target;
        SourceKind defaultKind = ItemTable.defaultKind;
        long transformed = table.transformPosition(position);
        ((ItemTable) chain.target).dispatch(ItemTable.targetKind, transformed, payload2, 1, flag);
    }

    @Override
    public ModelInstance create(ModelKey modelKey, ModelExtras extras) {
        return create(ClassUtils.toJavaClass(modelKey), extras);
    }

    @Override
    public boolean isFocusable(ItemHolder t) {
        AutofillNodeInfo autofillNodeInfo = t.getInfo();
        // A holder with no autofill info counts as focusable; only info marked blocked refuses
        // focus.
        return !(autofillNodeInfo != null && autofillNodeInfo.blocked);
    }

    @Override
    public void onNodeChanged(AbstractNode t) {
    }

    @Override
    public ModelInstance create(Class modelClass, ModelExtras extras) {
        return create(modelClass);
    }

    @Override
    public ModelInstance create(Class modelClass) {
        return Util.instantiate(modelClass);
    }

    @Override
    public void release(ItemHolder viewHolder) {
    }
}
