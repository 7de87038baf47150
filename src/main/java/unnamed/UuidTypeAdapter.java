/*
 * Gson adapter that writes a UUID as its standard string form and parses it back. JSON null maps
 * to and from Java null.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.UUID;

public class UuidTypeAdapter extends TypeAdapter
{
    @Override
    public final void write(JsonWriter out, Object value) throws IOException
    {
        UUID uuid = (UUID) value;
        out.value(uuid == null ? null : uuid.toString());
    }

    @Override
    public final Object read(JsonReader in) throws IOException
    {
        // The null token is consumed with nextNull so the reader moves past it before null is
        // returned.
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }
        String uuidText = in.nextString();
        try
        {
            // Malformed text is rethrown as a JsonSyntaxException that quotes the text and the
            // reader's previous path, for example 'abc' at $.id.
            return UUID.fromString(uuidText);
        }

        catch (IllegalArgumentException e)
        {
            throw new JsonSyntaxException("Failed parsing '" + uuidText
                + "' as UUID; at path " + in.getPreviousPath(), e);
        }
    }
}
