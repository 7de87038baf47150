/*
 * Wraps a stream so that close() is ignored, letting consumers that close what they read leave the
 * source open; closeUnderlying closes it for real.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class NonClosingInputStream extends FilterInputStream {
    public NonClosingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public final void close() {
    }

    public final void closeUnderlying() throws IOException {
        in.close();
    }
}
