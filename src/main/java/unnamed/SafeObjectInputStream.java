/*
 * ObjectInputStream subclass built through the protected no-argument constructor, with no
 * underlying stream.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;

public final class SafeObjectInputStream extends ObjectInputStream {
    public SafeObjectInputStream() throws IOException {
    }
}
