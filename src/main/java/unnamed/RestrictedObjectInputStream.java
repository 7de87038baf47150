/*
 * Subclasses ObjectInputStream through its no-argument constructor and adds nothing to it.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;

public final class RestrictedObjectInputStream extends ObjectInputStream {


    public RestrictedObjectInputStream() throws IOException {
    }
}
