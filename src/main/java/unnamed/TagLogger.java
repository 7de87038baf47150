package unnamed;

/** The logging entry point under the name some callers use: all of it stands in Logger3. */
public final class TagLogger extends Logger3 {
    private TagLogger() {
        super(0);
    }
}
