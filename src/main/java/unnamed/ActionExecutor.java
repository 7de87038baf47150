package unnamed;

import java.util.concurrent.Callable;

/**
 * Works off a recorded custom action on the executor thread: executeActions returns 0 when an
 * action was performed, 1 when none was, 3 when it gave up.
 */
public final class ActionExecutor implements Callable<Integer> {
    public final BaseAccessibleService service;
    public final AccessibilityNodeWrapper node;
    public final MultiTypeDelegate callback;

    public ActionExecutor(BaseAccessibleService service, AccessibilityNodeWrapper node, MultiTypeDelegate callback) {
        this.service = service;
        this.node = node;
        this.callback = callback;
    }

    @Override
    public final Integer call() {
        return service.executeActions(node);
    }
}
