/*
 * Reads a JSON value and stores it straight into an object's field by reflection. getBoundType
 * returns whatever the ObjectConstructor supplies, and copyValue passes the object through
 * unchanged.
 */
package unnamed;
import com.google.gson.stream.JsonReader;

import com.google.gson.JsonIOException;
import com.google.gson.stream.MalformedJsonException;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class ReflectiveFieldBinding extends FieldBinding {
    public final ObjectConstructor valueProvider;

    public ReflectiveFieldBinding(ObjectConstructor valueProvider, ParsedOptions filter) {
        super(filter);
        this.valueProvider = valueProvider;
    }

    @Override
    public final Object copyValue(Object obj) {
        return obj;
    }

    @Override
    public final void readAndSet(Object obj, JsonReader jsonReader, BoundField dataSync) throws MalformedJsonException, IllegalAccessException, MalformedURLException, UnknownHostException {
        // A null read with the deserialized flag set returns early and leaves the field's current
        // value in place.
        Object read = dataSync.typeAdapter.read(jsonReader);
        if (read == null && dataSync.deserialized) {
            return;
        }
        Field field = dataSync.field;
        // With the serialized flag set, the field is made accessible first; otherwise a set
        // primitive flag aborts with a JsonIOException naming the field.
        if (dataSync.serialized) {
            ReflectionHelper.makeAccessible(obj, field);
        } else if (dataSync.primitive) {
            String describeField = ReflectionConfig.describeField(field, false);
            throw new JsonIOException("Cannot set value of 'static final' ".concat(describeField));
        }
        field.set(obj, read);
    }

    @Override
    public final Object getBoundType() {
        return this.valueProvider.get();
    }
}
