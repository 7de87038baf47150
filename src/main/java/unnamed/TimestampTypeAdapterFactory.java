package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, final GenericTypeToken genericTypeToken) {
        // Matches only Timestamp itself, not subclasses; conversion goes through Gson's Date
        // adapter.
        if (genericTypeToken.rawType != Timestamp.class) {
            return null;
        }
        TypeAdapter dateAdapter = gson.getAdapter(new GenericTypeToken(Date.class));
        return new TimestampTypeAdapter(dateAdapter);
    }
}
