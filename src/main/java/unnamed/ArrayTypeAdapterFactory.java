/*
 * Gson factory that supplies adapters for array types, both plain array classes and generic
 * arrays. It resolves the adapter for the element type and wraps it, together with the element's
 * raw class, in an ArrayTypeAdapter.
 */
package unnamed;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Type type = typeToken.getType();
        // Returning null tells Gson this factory does not handle the type, so Gson tries its next
        // factory; for example String and List<String> both fail both tests.
        if (!(type instanceof GenericArrayType) && !((type instanceof Class) && ((Class) type).isArray())) {
            return null;
        }
        Type componentType = type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType() : ((Class) type).getComponentType();
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(componentType));
        Class<?> rawType = GraphicUtil.getRawClass(componentType);
        return new ArrayTypeAdapter(gson, adapter, rawType);
    }
}
