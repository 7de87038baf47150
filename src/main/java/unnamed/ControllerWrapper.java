package unnamed;

public final class ControllerWrapper extends BaseWrapper {
    /**
     * Passes obj unchanged to BaseWrapper and adds nothing of its own.
     */
    public ControllerWrapper(GeneratedMessageBase obj) {
        super(obj);
    }
}
