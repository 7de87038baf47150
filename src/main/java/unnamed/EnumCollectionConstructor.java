/*
 * Builds empty EnumSet or EnumMap instances for Gson from a declared generic type: mode 0 makes an
 * EnumSet and any other mode an EnumMap. The first type argument has to be a concrete Class,
 * otherwise a JsonIOException names the rejected type.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements ObjectConstructor {
   public final int mode;
   public final Type type;

   @Override
   public final Object provideValue() {
      switch (this.mode) {
         case 0:
            // A raw EnumSet carries no element type and is rejected here.
            if (!(type instanceof ParameterizedType)) {
               throw new JsonIOException("Invalid EnumSet type: " + type);
            }

            Type elementType = ((ParameterizedType)type).getActualTypeArguments()[0];
            // Wildcards and type variables are not a Class and are rejected; for EnumSet<Color>
            // the element class is Color.
            if (!(elementType instanceof Class)) {
               throw new JsonIOException("Invalid EnumSet type: " + type);
            }

            return EnumSet.noneOf((Class)elementType);
         default:
            if (!(type instanceof ParameterizedType)) {
               throw new JsonIOException("Invalid EnumMap type: " + type);
            }

            // For EnumMap<Color, String> only the key type Color is checked; the value type is not
            // inspected.
            Type keyType = ((ParameterizedType)type).getActualTypeArguments()[0];
            if (!(keyType instanceof Class)) {
               throw new JsonIOException("Invalid EnumMap type: " + type);
            }

            return new EnumMap((Class)keyType);
      }
   }

   public EnumCollectionConstructor(Type type, int mode) {
      this.mode = mode;
      this.type = type;
   }
}
