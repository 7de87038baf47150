package unnamed;

import java.util.Date;

public class DefaultDateTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }

    @Override
    public final TypeAdapter create(Gson gson, GenericTypeToken typeToken) {
        // Only the exact Date class matches, not subclasses. Returning null lets Gson try the
        // other factories.
        if (typeToken.rawType == Date.class) {
            return new DefaultDateTypeAdapter(DateStyle.DEFAULT,2,2);
        } else {
            return null;
        }
    }
}
