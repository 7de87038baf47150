/*
 * Gson adapter that keeps JSON numbers as LazilyParsedNumber text on read and writes them back
 * unchanged through JsonWriter.value.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public class LazilyParsedNumberAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // The cast throws ClassCastException for any value that is not a LazilyParsedNumber.
        jsonWriter.value((LazilyParsedNumber) obj);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and mapped to Java null; without nextNull the reader would stay
        // on the null token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // nextString accepts both number and string tokens, so a quoted number also becomes a
        // LazilyParsedNumber.
        return new LazilyParsedNumber(jsonReader.nextString());
    }
}
