/*
 * Converts Java arrays to and from JSON arrays with Gson, passing each element to a wrapped
 * element adapter and building an array whose runtime component type is componentType. Reading
 * collects the elements into a list first, because the length is only known once endArray is
 * reached.
 */
package unnamed;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class ArrayTypeAdapter extends TypeAdapter {
    public static final ArrayTypeFactory FACTORY = new ArrayTypeFactory();
    public final Class componentType;
    public final TypeWrapper elementAdapter;

    public ArrayTypeAdapter(Gson gson, TypeAdapter typeAdapter, Class cls) {
        this.elementAdapter = new TypeWrapper(gson, typeAdapter, cls, 2);
        this.componentType = cls;
    }

    @Override // unnamed.TypeAdapter
    public Object read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException, ReadException {
        // A JSON null gives a null array rather than an empty one.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            arrayList.add(this.elementAdapter.adapter.read(jsonReader));
        }
        jsonReader.endArray();
        int size = arrayList.size();
        int i = 0;
        Class cls = this.componentType;
        // Reference arrays can be filled by toArray into a typed array of the exact size, but
        // primitive arrays cannot. For those, Array.set unboxes each element, and it throws if an
        // element is null or the wrong wrapper type.
        if (!cls.isPrimitive()) {
            return arrayList.toArray((Object[]) Array.newInstance(cls, size));
        }
        Object newInstance = Array.newInstance(cls, size);
        while (i < size) {
            Array.set(newInstance, i, arrayList.get(i));
            i++;
        }
        return newInstance;
    }

    @Override // unnamed.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginArray();
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            this.elementAdapter.write(jsonWriter, Array.get(obj, i));
        }
        jsonWriter.endArray();
    }
}
