/*
 * Creates editables for text input.
 */
package unnamed;

import android.text.Editable;

public final class ClassEditableFactory extends Editable.Factory {
   public static final Object lock = new Object();
   public static volatile ClassEditableFactory instance;
   public static Class editableClass;

   @Override
   public final Editable newEditable(final CharSequence source) {
      Class type = editableClass;
      // A set editableClass routes creation through SpannableBuilder.create with that class. When
      // it is null, the platform factory's default is used.
      return type != null ? androidx.emoji2.text.SpannableBuilder.create(type, source) : super.newEditable(source);
   }
}
