package unnamed;

/*
 * Library copies moved unchanged out of TargetHolder.java: nothing in the app calls them, and they
 * name library internals that are not in the tree. This file is kept out of the build.
 */
final class TargetHolderLibraryCopies {
    /**
     * 10 holds a TargetState, 11 holds a Region, and any other value holds a LongSparseMap.
     */
    public TargetHolder(int i) {
        switch (i) {
            case 10:
                this.target = new TargetState();
                return;
            case 11:
                this.target = new Region();
                return;
            default:
                this.target = new LongSparseMap(null);
                return;
        }
    }

    public TargetHolder(View view) {
        // From API 30 the API 30 controller is used, with its view set explicitly.
        if (Build.VERSION.SDK_INT >= 30) {
            ViewControllerApi30 controller = new ViewControllerApi30(view, 1);
            controller.view = view;
            this.target = controller;
            return;
        }
        this.target = new ViewControllerCompat(view, 1);
    }

    /**
     * The target maps pointer id to the pointer's last down state. Each sample becomes a change
     * record whose previous fields come from that map. An id not in the map uses its own uptime
     * and position and "not down" as its previous values.
     */
    public MultiHolder2 remapEntries(MultiHolder2 wd, TouchTarget touch) {
        LongSparseMap previous = (LongSparseMap) this.target;
        List pointers = (List) wd.first;
        LongSparseMap changes = new LongSparseMap(pointers.size());
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            PointerSample sample = (PointerSample) pointers.get(i);
            long id = sample.id;
            PreviousPointerState state = (PreviousPointerState) previous.get(id);
            long uptime = sample.uptime;
            long previousPosition = sample.position;
            long previousUptime = state == null ? uptime : state.uptime;
            boolean previousDown = state == null ? false : state.down;
            if (state != null) {
                // The stored screen position is converted into the local coordinates of touch.
                previousPosition = touch.toLocal(state.screenPosition);
            }
            changes.put(sample.id, new PointerChangeRecord(sample.id, uptime, sample.position, sample.down, sample.pressure, previousUptime, previousPosition, previousDown, sample.type, sample.hoverActive, sample.historical, sample.scrollDelta, sample.originalPosition, sample.classification));
            // Only pointers still down are kept. A released id is dropped, so if it reappears it
            // is treated as new.
            if (sample.down) {
                previous.put(id, new PreviousPointerState(sample.uptime, sample.screenPosition, sample.down));
            } else {
                previous.remove(id);
            }
        }
        return new MultiHolder2(5, changes, wd, false);
    }

    public void setRegion(IntBounds bounds) {
        ((Region) this.target).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Writes field i with tag type 2, then the serialized size, then the body. The size uses the
     * same schema so the prefix matches the bytes written.
     */
    public void writeMessage(int i, Object obj, MessageSchema schema) throws EncodingException {
        NodeFilter nodeFilter = (NodeFilter) this.target;
        SerializableMessage message = (SerializableMessage) obj;
        nodeFilter.writeTag(i, 2);
        nodeFilter.writeLength(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }
}
