package unnamed;

/** The logging entry point under the name some callers use: all of it stands in Logger3. */
public final class AppLog extends Logger3 {
    private AppLog() {
        super(0);
    }
}
