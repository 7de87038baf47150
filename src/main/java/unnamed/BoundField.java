/*
 * Writes one reflected Java field of an object into a Gson JSON stream. writeField can check
 * access first, reads the value through the stored accessor method if there is one and from the
 * field otherwise, then passes it to the serialize adapter under the JSON name; the deserialize
 * adapter and the other flags are only stored.
 */
package unnamed;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import com.google.gson.JsonIOException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundField {
    public final TypeAdapter deserializeAdapter;

    public final TypeAdapter serializeAdapter;

    public final String fieldName;

    public final String fieldNameCopy;

    public final Field field;

    public final boolean primitive;

    public final boolean serialized;

    public final boolean deserialized;

    public final Method accessor;

    /**
     * Parameters land under other names: gsonIgnore becomes serialized, hasName becomes
     * deserialized and requestContext becomes primitive. javaField must be non-null because its
     * name is read here.
     */
    public BoundField(String gsonField, Field javaField, boolean gsonIgnore, Method handler, TypeAdapter serializeAdapter, TypeAdapter deserializeAdapter, boolean hasName, boolean requestContext) {
        this.serialized = gsonIgnore;
        this.accessor = handler;
        this.serializeAdapter = serializeAdapter;
        this.deserializeAdapter = deserializeAdapter;
        this.deserialized = hasName;
        this.primitive = requestContext;
        this.fieldName = gsonField;
        this.field = javaField;
        this.fieldNameCopy = javaField.getName();
    }

    public final void writeField(JsonWriter writer, Object androidContext) throws IOException, IllegalAccessException {
        Object accessibleField;
        // serialized only decides whether access is checked; the value is read either way.
        if (this.serialized) {
            if (this.accessor == null) {
                Field field = this.field;
                AccessChecker.checkAccessible(androidContext, field);
            } else {
                Method method = this.accessor;
                AccessChecker.checkAccessible(androidContext, method);
            }
        }
        // An accessor takes priority over the field and is invoked with no arguments; an exception
        // it throws arrives wrapped, so its cause is rethrown as a JsonIOException naming the
        // accessor.
        Method accessorHandler = this.accessor;
        if (accessorHandler != null) {
            try {
                accessibleField = accessorHandler.invoke(androidContext);
            } catch (InvocationTargetException e) {
                Method method = this.accessor;
                String accessorHandler2 = ReflectionConfig.describeAccessor(method, false);
                throw new JsonIOException(StringBuilderUtil.concatThree("Accessor ", accessorHandler2, " threw exception"), e.getCause());
            }
        } else {
            Field field = this.field;
            accessibleField = field.get(androidContext);
        }
        // Skip a value that refers back to the object itself.
        if (accessibleField == androidContext) {
            return;
        }
        // The name is written only once the value is known, so a skipped self-reference leaves no
        // lone name in the output.
        writer.name(this.fieldName);
        TypeAdapter adapter = this.serializeAdapter;
        adapter.write(writer, accessibleField);
    }
}
