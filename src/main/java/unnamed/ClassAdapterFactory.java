/*
 * Gson factory that hands out one fixed TypeAdapter for exactly two classes, a type and a base
 * type, and declines every other type.
 */
package unnamed;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;

public final class ClassAdapterFactory implements TypeAdapterFactory {
   public final Class type;
   public final Class baseType;
   public final TypeAdapter adapter;

   public ClassAdapterFactory(Class type, Class baseType, TypeAdapter adapter) {
      this.type = type;
      this.baseType = baseType;
      this.adapter = adapter;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Factory[type=");
      builder.append(this.baseType.getName());
      builder.append("+");
      builder.append(this.type.getName());
      builder.append(",adapter=");
      builder.append(this.adapter);
      builder.append("]");
      return builder.toString();
   }

   @Override
   public final TypeAdapter create(Gson gson, TypeToken token) {
      Class rawType = token.getRawType();
      // Matching compares raw classes by reference, so a subclass of either class gets null, which
      // lets Gson try its other factories.
      return rawType != this.type && rawType != this.baseType ? null : this.adapter;
   }
}
