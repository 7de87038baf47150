package unnamed;

/**
 * Checked failure with a message.
 */
public class CustomException extends Exception {
    public CustomException(String message) {
        super(message);
    }
}
