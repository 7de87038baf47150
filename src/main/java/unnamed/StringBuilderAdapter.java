/*
 * Gson adapter for StringBuilder: it writes the builder's text, or null, through the writer's i,
 * and reads a new builder from the reader's m.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public class StringBuilderAdapter extends TypeAdapter {
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    StringBuilder sb = (StringBuilder) obj;
    jsonWriter.i(sb == null ? null : sb.toString());
  }

  @Override
  public final Object read(JsonReader jsonReader) {
    // A JSON null is consumed with k and read as null.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.k();
      return null;
    }
    return new StringBuilder(jsonReader.m());
  }
}
