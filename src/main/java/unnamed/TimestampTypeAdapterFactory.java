/*
 * A Gson factory that handles only the exact raw type java.sql.Timestamp and returns null for any
 * other type, including subclasses. It builds its adapter by wrapping the Date adapter that Gson
 * already resolves in a TimestampTypeAdapter.
 */
package unnamed;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, final TypeToken genericTypeToken) {
        if (genericTypeToken.getRawType() != Timestamp.class) {
            return null;
        }
        TypeAdapter dateAdapter = gson.getAdapter(TypeToken.get(Date.class));
        return new TimestampTypeAdapter(dateAdapter);
    }
}
