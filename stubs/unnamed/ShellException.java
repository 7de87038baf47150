package unnamed;

/**
 * Stand-in for libsu's NoShellException (libsu is not served; a root shell is a host that is not
 * here): thrown when no shell at all can be started.
 */
public class ShellException extends RuntimeException {
    public ShellException(String message) {
        super(message);
    }
}
