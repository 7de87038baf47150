/*
 * Wraps an OutputStream by handing it to the MultiTypeDelegate constructor and adds nothing else.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamWrapper extends MultiTypeDelegate {
    public OutputStreamWrapper(OutputStream outputStream) throws IOException {
        super(outputStream);
    }
}
