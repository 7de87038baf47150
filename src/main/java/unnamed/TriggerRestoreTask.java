package unnamed;

/**
 * Ends a timed pause of the triggers (TEMPORARY_DISABLE_TRIGGERS): the service is no longer
 * paused and its triggers come back.
 */
public final class TriggerRestoreTask implements Runnable {
    public final int kind;
    public final ServiceState service;

    public TriggerRestoreTask(int kind, ServiceState service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        service.temporarilyDisabled = false;
        service.enableUi();
    }
}
