/*
 * Gson adapter for Object-typed values: reading yields Strings, numbers chosen by numberStrategy,
 * Booleans, null, ArrayLists and LinkedTreeMaps, while writing defers to the adapter Gson picks
 * for the value's runtime class. read walks nested arrays and objects with an explicit stack
 * rather than recursion, so deep nesting does not deepen the call stack. startContainer opens a
 * container and returns it empty; readPrimitive consumes any other value.
 */
package unnamed;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UntypedObjectAdapter extends TypeAdapter {
    public final Gson gson;
    public final ToNumberStrategy numberStrategy;

    /**
     * Built with ToNumberPolicy.DOUBLE, under which JSON numbers are read as Double.
     */
    public static final TypeAdapterFactory doubleNumberFactory = new TypeAdapterFactory(1, ToNumberPolicy.DOUBLE);

    public UntypedObjectAdapter(Gson gson, ToNumberStrategy numberStrategy) {
        this.gson = gson;
        this.numberStrategy = numberStrategy;
    }

    public final Serializable readPrimitive(JsonReader in, JsonToken token) throws IOException {
        switch (token) {
            case STRING:
                return in.nextString();
            case NUMBER:
                return this.numberStrategy.readNumber(in);
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // Reached for tokens that do not begin a value, such as END_ARRAY or NAME.
                RootServiceHelper.throwWithMessage(token, "Unexpected token: ");
                return null;
        }
    }

    public static Serializable startContainer(JsonReader in, JsonToken token) throws IOException {
        switch (token) {
            case BEGIN_ARRAY:
                in.beginArray();
                return new ArrayList();
            case BEGIN_OBJECT:
                in.beginObject();
                return new LinkedTreeMap();
            default:
                // Null here tells the caller the token is not a container; a JSON null value is
                // read through readPrimitive instead.
                return null;
        }
    }

    @Override
    public final void write(final JsonWriter out, final Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        Class valueClass = value.getClass();
        Gson gson = this.gson;
        final TypeAdapter delegate = gson.getAdapter(TypeToken.get(valueClass));

        // If Gson resolves the runtime class back to this adapter type, delegating would loop, so
        // the value is written as {}.
        if (delegate instanceof UntypedObjectAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }
        delegate.write(out, value);
    }

    @Override
    public final Object read(final JsonReader in) throws IOException {
        JsonToken token = in.peek();

        Object current = startContainer(in, token);

        // A top-level scalar is returned at once, with no stack.
        if (current == null)
            return this.readPrimitive(in, token);

        ArrayDeque stack = new ArrayDeque();

        while (true) {
            if (in.hasNext()) {
                // Object members carry a name before each value; array elements do not, so name
                // stays null for lists.
                String name = null;
                if (current instanceof Map)
                    name = in.nextName();

                token = in.peek();

                Object value = startContainer(in, token);
                final boolean isCompound = (value != null);

                if (value == null)
                    value = readPrimitive(in, token);

                // A new container is attached to its parent before it is filled, so the parent
                // holds the same instance the loop goes on filling.
                if (current instanceof List)
                    ((List) current).add(value);
                else
                    ((Map) current).put(name, value);

                // Descends into the child and pushes the parent; for {"a":[1]} the map is pushed
                // while the list receives 1.
                if (isCompound) {
                    stack.addLast(current);
                    current = value;
                }
            } else {
                // The current container is exhausted: its closing token is consumed and work
                // resumes in the parent, or the finished top-level value is returned.
                if (current instanceof List)
                    in.endArray();
                else
                    in.endObject();

                if (stack.isEmpty())
                    return current;

                current = stack.removeLast();
            }
        }
    }
}
