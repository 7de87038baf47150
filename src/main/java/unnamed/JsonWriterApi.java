/*
 * Minimal JSON writer contract whose calls each return the writer, so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface JsonWriterApi
{
    JsonWriterApi writeName(String name) throws IOException;
    JsonWriterApi writeBoolean(boolean value) throws IOException;
}
