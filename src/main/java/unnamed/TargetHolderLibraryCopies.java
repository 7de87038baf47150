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

    @Override
    public void onInstallResult(int i, Object obj) {
        // For codes 6 to 8, obj must be a Throwable or the cast throws. The result code is set for
        // every code.
        if (i == 6 || i == 7 || i == 8) {
            Throwable throwable = (Throwable) obj;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void stopScroll() {
        ((NestedScrollView) this.target).mpow.abortAnimation();
    }

    @Override
    public float getScrollFactor() {
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public boolean onMenuItemSelected(x51 menu, MenuItem menuItem) {
        // Returns false when no listener is set, so the item counts as unhandled.
        MenuItemClickHandler handler = (MenuItemClickHandler) ((MultiHolder) this.target).listener;
        if (handler == null) {
            return false;
        }
        handler.onMenuItemClick(menuItem);
        return true;
    }

    @Override
    public void onMenuChanged(x51 menu) {
    }

    @Override
    public tq2 applyInsets(View view, tq2 insets) {
        tq2 applied;
        SubtitleCollapsingToolbarLayout subtitleCollapsingToolbarLayout = (SubtitleCollapsingToolbarLayout) this.target;
        WeakHashMap weakHashMap = ViewCompat2.viewMap;
        // Insets are kept only when the layout fits system windows, otherwise null. Layout is
        // requested only when the kept value changes.
        if (subtitleCollapsingToolbarLayout.getFitsSystemWindows()) {
            applied = insets;
        } else {
            applied = null;
        }
        if (!Objects.equals(subtitleCollapsingToolbarLayout.u, applied)) {
            subtitleCollapsingToolbarLayout.u = applied;
            subtitleCollapsingToolbarLayout.requestLayout();
        }
        return insets.xwzp.nvkl();
    }

    @Override
    public boolean scrollBy(float f) {
        // A zero delta returns false and leaves any running fling alone.
        if (f == 0.0f) {
            return false;
        }
        stopScroll();
        ((NestedScrollView) this.target).c((int) f);
        return true;
    }

    @Override
    public SheetMarker getHighlight(float f, float f2) {
        PieChart pieChart = (PieChart) this.target;
        // Touches outside the radius select nothing.
        if (pieChart.b(f, f2) > pieChart.getRadius()) {
            return null;
        }
        float c = pieChart.c(f, f2);
        pieChart.getAnimator().getClass();
        float angle = c / 1.0f - pieChart.getRotationAngle();
        DisplayMetrics displayMetrics = ChartUtils.displayMetrics;
        // Bring the angle into the range [0, 360)
        while (angle < 0.0f) {
            angle += 360.0f;
        }
        float normalized = angle % 360.0f;
        int index = 0;
        // index becomes the first entry of G that is greater than the angle, or -1 if none is.
        while (true) {
            float[] angles = pieChart.G;
            if (index >= angles.length) {
                index = -1;
                break;
            }
            if (angles[index] > normalized) {
                break;
            }
            index++;
        }
        if (index < 0) {
            return null;
        }
        ArrayList dataSets = pieChart.getData().dataSets;
        DataSetSource largest;
        if (dataSets != null && !dataSets.isEmpty()) {
            largest = (DataSetSource) dataSets.get(0);
            for (Object obj : dataSets) {
                DataSetSource candidate = (DataSetSource) obj;
                if (((EntrySet) candidate).entries.size() > ((EntrySet) largest).entries.size()) {
                    largest = candidate;
                }
            }
        } else {
            largest = null;
        }
        // An index past the entry count of the largest data set selects nothing.
        if (index >= ((EntrySet) largest).entries.size()) {
            return null;
        }
        ChartSelection selection = ((ph1) pieChart.getData()).a().entryAt(index);
        return new SheetMarker(index, selection.getValue(), f, f2, 0, 1);
    }

    @Override
    public Object newInstance() {
        try {
            // Read failures are reported and turned into null, so callers must handle null.
            return ((ObjectInputStream) this.target).readObject();
        } catch (ClassNotFoundException e) {
            ServiceCall.reportError(e.getMessage(), "ClassNotFoundException: ");
            return null;
        } catch (Exception e) {
            Logger4.handle(e);
            return null;
        }
    }

    @Override
    public boolean slideOut(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        // If the behavior's check rejects the view, it is not moved.
        if (!swipeDismissBehavior.p(view)) {
            return false;
        }
        boolean z = view.getLayoutDirection() == 1;
        int direction = swipeDismissBehavior.a;
        // When a is 0 in right-to-left layout, or 1 in left-to-right layout, the view moves left
        // by its width; otherwise it moves right.
        int width = (direction == 0 && z) || (direction == 1 && !z) ? -view.getWidth() : view.getWidth();
        WeakHashMap weakHashMap = ViewCompat2.viewMap;
        view.offsetLeftAndRight(width);
        // The view is moved off and made transparent before the listener is told.
        view.setAlpha(0.0f);
        InsetsListener2 insetsListener2 = swipeDismissBehavior.bgdu;
        if (insetsListener2 != null) {
            insetsListener2.hideView(view);
        }
        return true;
    }
}
