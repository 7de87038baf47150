/*
 * Gson adapter that writes a URI as its ASCII string, or JSON null, and reads it back. Both JSON
 * null and the string "null" become a null URI, and a malformed string fails with
 * IllegalStateError.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends TypeAdapter {
    
    @Override public final void write(JsonWriter writer, Object value) throws IOException {
        URI uri = (URI) value;
        writer.value(uri == null ? null : uri.toASCIIString());
    }
    
    @Override public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it.
            reader.nextNull();
            return null;
        }
        try {
            String url=reader.nextString();
            if (url.equals("null")) {
                return null;
            }
            return new URI(url);
        } catch (URISyntaxException e) {
            throw new IllegalStateError(e);
        }
    }
}
