/*
 * Yields an array adapter for array classes and generic array types, built from the adapter that
 * the Gson instance supplies for the component type.
 */
package unnamed;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeFactory implements fh2 {
    @Override
    public final eh2 xwzp(ql0 gson, TypeToken typeToken) {
        final Type type = typeToken.getType();
        
        boolean isGenericArray = type instanceof GenericArrayType;
        // Anything that is neither a GenericArrayType nor an array Class gets null. For example,
        // String[] has component String, and List<String>[] has component List<String>.
        if (!isGenericArray && (!(type instanceof Class) || !((Class)type).isArray())) {
            return null;
        } else {
            Type componentType;
            if (isGenericArray) 
                componentType = ((GenericArrayType)type).getGenericComponentType();
            else
                componentType = ((Class)type).getComponentType();
            
            eh2 componentAdapter = gson.rqym(TypeToken.get(componentType));
            Class rawType = ActivityPermissions.getRawType(componentType);
            return new wf(gson, componentAdapter, rawType);
        }
    }
}
