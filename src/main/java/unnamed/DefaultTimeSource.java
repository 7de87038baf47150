package unnamed;

/**
 * One object serving many callback interfaces with fixed defaults: zero base time, wall-clock
 * current time, eight as the maximum size, no filter matches, and no-op change, scroll and release
 * callbacks.
 */
public class DefaultTimeSource implements ViewModelFactory, ScrollCallback, ClockHandler, DragListener, TimeSourceProvider, ItemPredicate, StoreHandler, SearchFilter2 {
    public static DefaultTimeSource defaultInstance;
    public static DefaultTimeSource fallbackInstance;

    // Reads the 15-bit group at the given index of a packed value
    public static final int extractBits(long packed, int index) {
        int flags = BackupFiles.flags;
        return ((int) (packed >> (index * 15))) & 32767;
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
    public long getBaseTime() {
        return 0L;
    }

    @Override
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public int getMaxSize() {
        return 8;
    }

    @Override
    public boolean isFocusable(ItemHolder t) {
        AutofillNodeInfo autofillNodeInfo = t.getInfo();
        // A holder with no autofill info counts as focusable; only info marked blocked refuses
        // focus.
        return !(autofillNodeInfo != null && autofillNodeInfo.blocked);
    }

    public boolean matchesFilter(CharSequence charSequence) {
        return false;
    }

    @Override
    public void onChanged(int i, Object obj) {
    }

    @Override
    public void onNodeChanged(AbstractNode t) {
    }

    @Override
    public void onScrollLimit(int position, int offset, int count, boolean reached) {
    }

    @Override
    public void onScrollProgress(int position, int offset, int count, int total) {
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
