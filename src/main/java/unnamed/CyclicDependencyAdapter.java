/*
 * Forwards JSON reads and writes to a TypeAdapter that is assigned after construction, so the
 * adapter can exist before the type it serves is fully built. Each of the three overrides first
 * copies delegate into a local and then works only through that local.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import java.io.IOException;

public class CyclicDependencyAdapter extends DelegatingAdapter {
   // Stays null until the cyclic dependency has been resolved.
   public TypeAdapter delegate = null;

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      TypeAdapter delegate = this.delegate;
      if (delegate != null) {
         delegate.write(writer, value);
      } else {
         // When report returns, nothing is written for this value.
         Logger4.report("Adapter for type with cyclic dependency has been used before dependency has been resolved");
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException, InvalidInputException {
      TypeAdapter delegate = this.delegate;
      if (delegate != null) {
         return delegate.read(reader);
      }
      Logger4.report("Adapter for type with cyclic dependency has been used before dependency has been resolved");
      // Reached only after the report call returns, so callers get null instead of a decoded
      // value.
      return null;
   }

   @Override
   public final TypeAdapter getDelegate() {
      TypeAdapter delegate = this.delegate;
      if (delegate != null) {
         return delegate;
      }
      Logger4.report("Adapter for type with cyclic dependency has been used before dependency has been resolved");
      return null;
   }
}
