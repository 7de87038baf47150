package unnamed;

public abstract class BaseRecord extends BaseCallbackProxy {
    /**
     * Always passes three nulls up, so subclasses cannot supply those arguments.
     */
    protected BaseRecord() {
        super(null, null, null);
    }
}
