/*
 * Gson factory that supplies an EnumTypeAdapter for enum types and declines all other types.
 */
package unnamed;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;

public class EnumTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class clazz = typeToken.getRawType();
        // Returning null tells Gson this factory does not handle the type, so it moves on to other
        // factories; the raw Enum class is excluded as well.
        if (!Enum.class.isAssignableFrom(clazz) || clazz == Enum.class) {
            return null;
        }
        // Enum constants with a body are anonymous subclasses of the enum type
        if (!clazz.isEnum()) {
            clazz = clazz.getSuperclass();
        }
        return new EnumTypeAdapter(clazz);
    }
}
