/*
 * Converts InetAddress values to and from JSON for Gson: write emits the textual host address,
 * read parses a string back with InetAddress.getByName, and JSON null maps to a null address both
 * ways.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressAdapter extends TypeAdapter
{
    @Override
    public final void write(final JsonWriter jsonWriter, final Object value) throws IOException {
        final InetAddress inetAddress = (InetAddress) value;
        String hostAddress;
        if (inetAddress == null) {
            hostAddress = null;
        }
        else {
            hostAddress = inetAddress.getHostAddress();
        }
        jsonWriter.value(hostAddress);
    }
    
    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() != JsonToken.NULL) {
            // A literal IP string is parsed without a lookup, but a host name triggers resolution
            // and may throw UnknownHostException out of read.
            return InetAddress.getByName(jsonReader.nextString());
        }
        jsonReader.nextNull();
        return null;
    }
}
