/*
 * Interface that writes output from an input stream and a mask stream, with an optional no-op
 * completion hook.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamTransformer {

    public void transform(OutputStream out, InputStream is, InputStream mask) throws IOException;

    public default void onDone() {
    }

}
