/*
 * Gson factory that supplies a DefaultDateTypeAdapter for java.util.Date, using DateStyle.DEFAULT
 * with both style arguments set to 2. It returns null for every other type, so Gson moves on to
 * its next factory.
 */
package unnamed;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;

import java.util.Date;

public class DefaultDateTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        if (typeToken.getRawType() == Date.class) {
            return new DefaultDateTypeAdapter(DateStyle.DEFAULT,2,2);
        } else {
            return null;
        }
    }
}
