/*
 * A chained JSON writer for boolean and string values; each add returns an emitter.
 */
package unnamed;

import java.io.IOException;

public interface JsonEmitter {
    JsonEmitter add(boolean value) throws IOException;

    JsonEmitter add(String value) throws IOException;
}
