/*
 * A Gson type adapter factory that decides, per direction, whether a type's values are skipped.
 * create runs the class check once for serialization and once for deserialization. If either check
 * says exclude, it returns an ExcludingTypeAdapter carrying both flags; otherwise it returns null
 * so that Gson asks the next factory.
 */
package unnamed;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Excluder implements TypeAdapterFactory, Cloneable {
    public static final Excluder INSTANCE = new Excluder();
    public final List serializationStrategies = Collections.EMPTY_LIST;
    public final List deserializationStrategies = serializationStrategies;

    @Override
    public final Object clone() {
        try {
            // Because the class implements Cloneable, super.clone does not throw here; the catch
            // only turns the checked exception into an error.
            return (Excluder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * z true checks serialization and false checks deserialization. Only the deserialization pass,
     * and only for non-enum classes, excludes non-static anonymous or local classes. For example,
     * an anonymous Runnable gives false for serialization and true for deserialization.
     */
    public final boolean excludeClassChecks(Class cls, boolean z) {
        if (!z && !Enum.class.isAssignableFrom(cls)) {
            Launcher launcher = LauncherHolder.DEFAULT;
            if (!Modifier.isStatic(cls.getModifiers()) && (cls.isAnonymousClass() || cls.isLocalClass())) {
                return true;
            }
        }
        Iterator iterator = (z ? this.serializationStrategies : this.deserializationStrategies).iterator();
        if (iterator.hasNext()) {
            throw IteratorErrors.unexpected(iterator);
        }
        return false;
    }

    @Override
    public final TypeAdapter create(Gson gson, final TypeToken genericTypeToken) {
        Class rawType = genericTypeToken.getRawType();
        boolean zExcludeClassChecks = excludeClassChecks(rawType, true);
        boolean zExcludeClassChecks2 = excludeClassChecks(rawType, false);
        if (zExcludeClassChecks || zExcludeClassChecks2) {
            // The deserialization flag is passed before the serialization flag.
            return new ExcludingTypeAdapter(this, zExcludeClassChecks2, zExcludeClassChecks, gson, genericTypeToken);
        }
        return null;
    }
}
