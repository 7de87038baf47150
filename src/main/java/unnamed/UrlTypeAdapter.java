/*
 * Converts URL values to and from JSON strings, writing toExternalForm and parsing with the URL
 * constructor.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends ValueAdapter {
    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        URL url = (URL) value;
        // A null URL is written through writeString(null).
        out.writeString(url == null ? null : url.toExternalForm());
    }

    @Override
    public final Object read(JsonInput in) throws MalformedURLException {
        // token 9 marks a JSON null
        if (in.peekToken() == 9) {
            in.consumeNull();
            return null;
        }
        String str = in.readString();
        // Both a JSON null and the literal string "null" read as null; any other text must parse
        // as a URL or MalformedURLException is thrown.
        if (str.equals("null")) return null;
        return new URL(str);
    }
}
