/*
 * Converts BigInteger values to and from JSON through Gson's streaming API. Writing emits the
 * value as a JSON number. Reading returns null for a JSON null and otherwise parses the token
 * text. Parse failures are reported with the reader's path.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerAdapter extends TypeAdapter {

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        BigInteger number = (BigInteger) value;
        out.value((Number) number);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Check for the null token.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            // nextString also returns a numeric token as its text, so both 123 and "123" are
            // accepted here.
            String value = in.nextString();

            try {
                AccessibilityUtils.checkNumberLength(value);
                return new BigInteger(value);
            } catch (NumberFormatException e) {
                throw new IllegalStateError(("Failed parsing '" + value) + "' as BigInteger; at path " + in.getPath(true), e);
            }
        }
    }

}
