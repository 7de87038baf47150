/*
 * Converts Boolean values to and from JSON through the eh2 hooks. nvkl sends a null through b()
 * and writes the literal true or false otherwise. rqym maps code 9 to null and code 6 to
 * Boolean.parseBoolean of the text.
 */
package unnamed;

import java.io.IOException;

public class BooleanTypeAdapter extends eh2 {
    @Override
    public final void nvkl(ws0 jsonWriter, Object obj) throws IOException {
        Boolean bool = (Boolean) obj;
        if (bool == null) {
            jsonWriter.b();
            return;
        }
        jsonWriter.k();
        jsonWriter.xwzp();
        jsonWriter.tfhs.write(bool.booleanValue() ? "true" : "false");
    }

    @Override
    public final Object rqym(us0 jsonReader) {
        int o = jsonReader.o();
        if (o == 9) {
            jsonReader.k();
            return null;
        } else if (o == 6) {
            return Boolean.parseBoolean(jsonReader.m());
        } else {
            return jsonReader.e();
        }
    }
}
