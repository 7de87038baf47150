package unnamed;

/**
 * Payload that AccessibleService.sendEvent hands with an action to the handler registered for it.
 */
public interface ActionEvent {
}
