package unnamed;

import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A custom adapter for {@link Enum} types. This respects the serialized name and the
 * alternate names given by the {@link x02} annotation.
 */
public final class EnumNameAdapter extends eh2 {

   public static final EnumAdapterFactory factory = new EnumAdapterFactory();

   /**
    * Looks up constants by serialized name or alternate name when reading.
    */
   public final HashMap<Object, Enum> nameToConstant;

   /**
    * Looks up constants by their {@code toString()} value when no name matches.
    */
   public final HashMap<Object, Enum> labelToConstant;

   /**
    * Serialized name of each constant, used when writing.
    */
   public final HashMap<Enum, String> constantToName;

   public EnumNameAdapter(Class<?> enumClass) {
      try {
         Field[] declaredFields = enumClass.getDeclaredFields();
         // Move the enum constant fields to the front of the array
         int count = 0;
         // Compacts the enum-constant fields to the front in place and keeps their declaration
         // order. Only the first count slots are kept.
         for (int i = 0; i < declaredFields.length; i++) {
            Field field = declaredFields[i];
            if (field.isEnumConstant()) {
               declaredFields[count] = field;
               count++;
            }
         }
         Field[] enumFields = Arrays.copyOf(declaredFields, count);
         // Sized so that n entries fit under the default 0.75 load factor without rehashing. For
         // example, 6 constants give ceil(8.0) = 8.
         int capacity = (int) Math.ceil(enumFields.length / 0.75f);
         nameToConstant = new HashMap<>(capacity);
         labelToConstant = new HashMap<>(capacity);
         constantToName = new HashMap<>(capacity);
         // Once the fields are made accessible, the IllegalAccessException below is not expected,
         // so it is rethrown as an AssertionError.
         AccessibleObject.setAccessible(enumFields, true);
         for (Field field : enumFields) {
            Enum constant = (Enum) field.get(null);
            String name = constant.name();
            String label = constant.toString();
            x02 annotation = field.getAnnotation(x02.class);
            if (annotation != null) {
               name = annotation.value();
               // If an alternate or serialized name is shared between constants, the constant
               // processed later wins the key.
               for (String alternate : annotation.alternate()) {
                  nameToConstant.put(alternate, constant);
               }
            }
            nameToConstant.put(name, constant);
            labelToConstant.put(label, constant);
            constantToName.put(constant, name);
         }
      } 
      catch (IllegalAccessException ex) {
         throw new AssertionError(ex);
      }
   }

   @Override public Object rqym(us0 in) {
      // 9 is the null token
      if (in.o() == 9) {
         in.k();
         return null;
      }
      String key = in.m();
      Enum constant = nameToConstant.get(key);
      if (constant == null) {
         // Falls back to matching toString(), and returns null when neither map knows the key.
         return labelToConstant.get(key);
      }
      return constant;
   }

   @Override
   public void nvkl(ws0 out, Object value) 
         throws IOException {
      Enum constant = (Enum) value;
      // A null constant is written as null.
      out.i((constant == null) ? null : constantToName.get(constant));
   }
}
