package unnamed;

/**
 * Payload of an event sent to the service (IndexHolder, TokenHolder, CallbackPair); ActionConsumer
 * reads the holder that its branch expects.
 */
public interface ActionPayload {
}
