package unnamed;

/*
 * Library copies moved unchanged out of MultiHolder2.java: nothing in the app calls them, and they
 * name library internals that are not in the tree. This file is kept out of the build.
 */
final class MultiHolder2LibraryCopies {
    public MultiHolder2(int i) {
        this.kind = i;
        switch (i) {
            case 12:
                this.first = new ItemRemover(new ItemHolder[16]);
                return;
            default:
                this.first = new CompactMap();
                this.second = new CompactMap();
                return;
        }
    }

    /**
     * Walks children from pos toward count, count excluded, in either direction. A match on
     * baseFlags returns at once; otherwise the last child matching targetFlags is returned. A zero
     * flag value turns that test off.
     */
    public View findChildInRange(int pos, int count, int baseFlags, int targetFlags) {
        View found = null;
        ScrollState scrollState = (ScrollState) this.second;
        LayoutManagerAdapter adapter = (LayoutManagerAdapter) this.first;
        int rangeStart = adapter.getStartBound();
        int rangeEnd = adapter.getEndBound();
        int step = count > pos ? 1 : -1;
        while (pos != count) {
            View child;
            switch (adapter.mode) {
                case 0:
                    child = adapter.host.getChildAt(pos);
                    break;
                default:
                    child = adapter.host.getChildAt(pos);
                    break;
            }
            int childStart = adapter.getViewStart(child);
            int childEnd = adapter.getViewEnd(child);
            // The ScrollState is shared scratch, overwritten for every child and every call.
            scrollState.rangeStart = rangeStart;
            scrollState.rangeEnd = rangeEnd;
            scrollState.viewStart = childStart;
            scrollState.viewEnd = childEnd;
            if (baseFlags != 0) {
                scrollState.mask = baseFlags;
                if (scrollState.matchesMask()) {
                    return child;
                }
            }
            if (targetFlags != 0) {
                scrollState.mask = targetFlags;
                if (scrollState.matchesMask()) {
                    found = child;
                }
            }
            pos += step;
        }
        return found;
    }

    /**
     * Works on a copy of the queue and clears the queue before visiting, so items queued during
     * the visit wait for the next drain; second is null meanwhile, so a nested call gets its own
     * buffer.
     */
    public void drainQueue() {
        ItemRemover itemRemover = (ItemRemover) this.first;
        Object[] objArr = itemRemover.items;
        int size = itemRemover.size;
        ArraysKt.p(objArr, ArrayUtils.comparator, size);
        ItemHolder[] itemHolderArr = (ItemHolder[]) this.second;
        // The buffer is reused when it holds at least size items; otherwise a new one of at least
        // 16 slots is made.
        if (itemHolderArr == null || itemHolderArr.length < size) {
            itemHolderArr = new ItemHolder[Math.max(16, size)];
        }
        this.second = null;
        for (int i = 0; i < size; i++) {
            ((Object[]) itemHolderArr)[i] = itemRemover.items[i];
        }
        itemRemover.clear();
        for (int i2 = size - 1; -1 < i2; i2--) {
            ItemHolder itemHolder = itemHolderArr[i2];
            itemHolder.getClass();
            if (itemHolder.pendingDraw) {
                invalidateTree(itemHolder);
            }
            // Emptying each slot after use keeps the reused buffer from holding on to items
            // between drains.
            itemHolderArr[i2] = null;
        }
        this.second = itemHolderArr;
    }

    /**
     * A holder with dirtyCount of zero or less is skipped along with its whole subtree; reaching
     * the logged return below also leaves pendingDraw set and the children unvisited.
     */
    public static void invalidateTree(ItemHolder holder) {
        if (holder.dirtyCount <= 0) {
            return;
        }
        if (holder.viewState.phase == NodeState.Idle && !holder.isMeasuring() && !holder.isLayoutRequested() && !holder.isHidden && holder.canDraw()) {
            // Walks the node chain while nodes carry the 0x100 flag.
            AbstractNode current = (AbstractNode) holder.nodes.head;
            if ((current.kindMask & 256) != 0) {
                for (; current != null; current = current.next) {
                    if ((current.childMask & 256) != 0) {
                        AbstractNode next = current;
                        while (next != null) {
                            if (!(next instanceof Handler2)) {
                                next = null;
                                continue;
                            }
                            Handler2 handler = (Handler2) next;
                            NodeUtils.propagateFlag(handler, 256);
                            handler.delegate.getClass();
                            Logger4.logError();
                            return;
                        }
                    }
                    if ((current.kindMask & 256) == 0) break;
                }
            }
        }
        holder.pendingDraw = false;
        ItemRemover children = holder.getChildren();
        Object[] objArr = children.items;
        int size = children.size;
        for (int r = 0; r < size; r++) {
            invalidateTree((ItemHolder) objArr[r]);
        }
    }

    /**
     * Removes size slots at rangeStart, shifting later slots down and refilling the tail with -1.
     * For example, rangeStart 2 and size 3 drop items at 2 to 4 and move an item at 7 to 4.
     */
    public void deleteGap(int rangeStart, int size) {
        Object first2 = (int[]) this.first;
        if (first2 == null || rangeStart >= ((int[]) this.first).length) return;
        int end = rangeStart + size;
        // Grows the array so that the copy source starting at end lies inside it.
        ensureCapacity(end);
        int[] sourceArray = (int[]) this.first;
        System.arraycopy(sourceArray, end, sourceArray, rangeStart, sourceArray.length - rangeStart - size);
        int[] clearArray = (int[]) this.first;
        Arrays.fill(clearArray, clearArray.length - size, clearArray.length, -1);
        List<IndexedItem> list = (ArrayList) this.second;
        if (list != null) {
            // Runs backwards so that removing by index does not skip the next entry.
            for (int i2 = list.size() - 1; i2 >= 0; i2--) {
                IndexedItem v = (IndexedItem) ((ArrayList) this.second).get(i2);
                int pos = v.position;
                if (pos >= rangeStart) {
                    if (pos < end) {
                        ((ArrayList) this.second).remove(i2);
                    } else {
                        v.position = pos - size;
                    }
                }
            }
        }
    }

    /**
     * Opens size empty slots at rangeStart; the last size slots of the grown array are pushed out
     * and lost. Items at or after rangeStart move up by size.
     */
    public void insertGap(int rangeStart, int size) {
        int[] cur;
        if (this.first == null || rangeStart >= ((int[]) this.first).length) return;
        int end = rangeStart + size;
        ensureCapacity(end);
        cur = (int[]) this.first;
        System.arraycopy(cur, rangeStart, cur, end, cur.length - rangeStart - size);
        cur = (int[]) this.first;
        Arrays.fill(cur, rangeStart, rangeStart + size, -1);
        List<IndexedItem> list = (ArrayList) this.second;
        if (list != null) {
            for (int i2 = list.size() - 1; i2 >= 0; i2--) {
                IndexedItem v = (IndexedItem) ((ArrayList) this.second).get(i2);
                int pos = v.position;
                if (pos >= rangeStart) {
                    v.position = pos + size;
                }
            }
        }
    }

    public boolean isViewInBounds(View view) {
        ScrollState frameDef = (ScrollState) this.second;
        LayoutManagerAdapter gridHelper = (LayoutManagerAdapter) this.first;
        int rangeStart = gridHelper.getStartBound();
        int rangeEnd = gridHelper.getEndBound();
        int viewStart = gridHelper.getViewStart(view);
        int viewEnd = gridHelper.getViewEnd(view);
        frameDef.rangeStart = rangeStart;
        frameDef.rangeEnd = rangeEnd;
        frameDef.viewStart = viewStart;
        frameDef.viewEnd = viewEnd;
        frameDef.mask = 24579;
        if (frameDef.matchesMask()) {
            return true;
        }
        return false;
    }

    /**
     * The flag starts at 0.
     */
    public MultiHolder2(Task task) {
        this.kind = 13;
        this.first = task;
        this.second = new AtomicFlag(0);
    }

    /**
     * One ScrollState is reused as scratch by every scan; mask starts at 0.
     */
    public MultiHolder2(LayoutManagerAdapter adapter) {
        this.kind = 29;
        this.first = adapter;
        ScrollState state = new ScrollState();
        state.mask = 0;
        this.second = state;
    }

    /**
     * Copies entries in iteration order. A null or empty map leaves second null, not empty.
     */
    public MultiHolder2(LinkedHashMap map, ArrayHolder arrayHolder) {
        this.kind = 23;
        CompactMap copy = null;
        this.first = arrayHolder;
        if (map != null && !map.isEmpty()) {
            CompactMap arrayMap = new CompactMap(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) arrayMap.put(entry.getKey(), entry.getValue());
            copy = arrayMap;
        }
        this.second = copy;
    }

    public MultiHolder2(ValueHolder2 valueHolder) {
        this.kind = 19;
        this.second = valueHolder;
    }

    /**
     * Holds the reflective ObjectInputStream.newInstance(Class, boolean) together with its
     * arguments {cls, false}; newInstance() invokes it. A failed lookup is logged and construction
     * throws.
     */
    public MultiHolder2(Class cls) {
        this.kind = 15;
        Object[] objArr = {null, Boolean.FALSE};
        this.second = objArr;
        // The array is already stored in second, so filling it here also fills the stored
        // arguments.
        objArr[0] = cls;
        try {
            Method method = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Boolean.TYPE);
            this.first = method;
            method.setAccessible(true);
        } catch (RuntimeException | NoSuchMethodException e) {
            Logger4.logException(e);
            throw null;
        }
    }

    @Override
    public void cancel() {
        if (!((AtomicFlag) this.second).compareAndSet(1, 1)) {
            ((Task) this.first).invoke();
        }
    }

    /**
     * Looks up the first item with this id in the other holder's list; an unknown id reads as
     * unchecked.
     */
    public boolean isChecked(long id) {
        List items = (List) ((MultiHolder2) this.second).first;
        int size = items.size();
        int i = 0;
        Object found;
        while (true) {
            if (i >= size) {
                found = null;
                break;
            }
            found = items.get(i);
            if (((SelectableItem) found).id == id) {
                break;
            }
            i++;
        }
        SelectableItem item = (SelectableItem) found;
        if (item != null) {
            return item.checked;
        }
        return false;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 7:
                return new BackendRegistry((Context) ((CollectionItemInfoSupplier) this.first).value, (Analytics) ((Accessor) this.second).get());
            default:
                return new ComposedObject(new DefaultTimeSource(), new PathMotion(), DefaultFactory.INSTANCE, (ModelHolder) ((LazyProvider) this.first).get(), (LazyProvider) this.second);
        }
    }

    /**
     * The inner source is always asked with null. A negative offset returns its values unchanged.
     */
    @Override
    public java.util.List getValues(Integer num) {
        java.util.List<?> values = ((ValueSource) this.first).getValues(null);
        ExecutionContext execContext = (ExecutionContext) this.second;
        int offset = execContext.offset;
        if (offset < 0) {
            return values;
        }
        int startPos = execContext.computeOffset(execContext.baseIndex, offset);
        return CollectionsKt.mpow(BitmapWriter.buildRange(execContext, num, offset, startPos), values);
    }

    @Override
    public Object newInstance() {
        try {
            // Any failure is logged and gives null.
            return ((Method) this.first).invoke(null, (Object[]) this.second);
        } catch (Exception e) {
            Logger4.logException(e);
            return null;
        }
    }

    @Override
    public boolean isEnabled() {
        return ((ValueSource) this.first).isEnabled();
    }

    @Override
    public String toString() {
        int i = this.kind;
        if (i == 11) {
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.second.getClass().getSimpleName()).append('{');
            ArrayList<String> arrayList =  (ArrayList) this.first;
            int size2 = arrayList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                sb.append((String) arrayList.get(i2));
                if (i2 < size2 - 1) {
                    sb.append(", ");
                }
            }
            return sb.append('}').toString();
        }
        if (i != 19) {
            return super.toString();
        }
        String str = "[ ";
        if (((StrengthVariable) this.first) != null) {
            for (int i3 = 0; i3 < 9; i3++) {
                str = str + ((StrengthVariable) this.first).computedValues[i3] + " ";
            }
        }
        return str + "] " + ((StrengthVariable) this.first);
    }
}
