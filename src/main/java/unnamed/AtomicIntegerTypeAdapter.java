/*
 * Gson type adapter that writes an AtomicInteger as its current int value and reads a JSON int
 * back into a new AtomicInteger.
 */
package unnamed;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerTypeAdapter extends TypeAdapter {
  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
        out.value(((AtomicInteger)value).get());
    }

  @Override
  public final Object read(JsonReader in) throws IOException {
        try {
            return new AtomicInteger(in.nextInt());
        } catch (NumberFormatException e) {
            // A value that nextInt cannot parse as an int, such as 1.5, is rethrown as a Gson
            // syntax error.
            throw new JsonSyntaxException(e);
        }
    }
}
