/*
 * Holds a shared TaggedLogger, created once when the class is initialized.
 */
package unnamed;

public abstract class VerificationUtils
{
    public static final TaggedLogger LOG;

    static {
        LOG = new TaggedLogger("PhoneskyVerificationUtils");
    }
}
