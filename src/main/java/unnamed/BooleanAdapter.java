/*
 * Gson adapter for booleans: null is written as JSON null, and null, string or boolean tokens can
 * be read back.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public class BooleanAdapter extends TypeAdapter {

    public BooleanAdapter() {
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Boolean bool = (Boolean) value;
        if (bool == null) {
            out.nullValue();
        }
        else {
            out.value(bool.booleanValue());
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        if (peek == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it.
            in.nextNull();
            return null;
        } else if (peek == JsonToken.STRING) {
            // Parses case-insensitively: "TRUE" yields true, and any other text yields false.
            return Boolean.parseBoolean(in.nextString());
        } else {
            // Any other token goes to nextBoolean, which throws unless it is a boolean.
            return in.nextBoolean();
        }
    }
}
