package unnamed;

/**
 * Marks the state inactive, stores the new time range, then reports the updated state.
 */
public final class StateUpdateAction implements fi0 {
    public final StateHost state;
    public final long startTime;
    public final long endTime;
    public final ListenerHolder holder;

    public StateUpdateAction(StateHost state, long startTime, long endTime, ListenerHolder holder) {
        this.state = state;
        this.startTime = startTime;
        this.endTime = endTime;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        StateHost state = this.state;
        state.getState().active = false;
        state.getState().startTime = this.startTime;
        state.getState().endTime = this.endTime;
        // The listener is looked up at run time, not when the action is built. When it is null,
        // the update still happens without a notification.
        OneArgFunction listener = this.holder.owner.getListener();
        if (listener != null) {
            listener.invoke(state.getState());
        }
        return zj2.xwzp;
    }
}
