/*
 * Editable factory that builds editables of the configured editableClass through SpannableBuilder,
 * and falls back to the framework's plain editable while that class is null.
 */
package unnamed;

import android.text.Editable;

public final class ClassicEditableFactory extends Editable.Factory {
    public static Class editableClass;
    public static volatile ClassicEditableFactory instance;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(final CharSequence source) {
        // Read once into a local, so the null check and the create call use the same value.
        final Class editableClass = ClassicEditableFactory.editableClass;
        return (editableClass != null) ? androidx.emoji2.text.SpannableBuilder.create(editableClass, source) : super.newEditable(source);
    }
}
