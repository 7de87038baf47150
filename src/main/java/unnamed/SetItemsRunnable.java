package unnamed;

public final class SetItemsRunnable implements Runnable {

    public final int mode;
    public final TriggerPieMenu owner;
    public final ActionIconItem[] items;

    public SetItemsRunnable(TriggerPieMenu owner, ActionIconItem[] items, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        // Mode 0, mode 1 and any other value all do the same: pass the items to the owner's
        // menuView.
        switch (mode) {
            default:
            case 0: {
                owner.menuView.setItems(items);
            } break;

            case 1: {
                owner.menuView.setItems(items);
            } break;
        }
    }
}
