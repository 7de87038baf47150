/*
 * Gson type adapter for either an AtomicLongArray or a single AtomicLong, chosen by the kind
 * passed at construction: 0 handles the array form and any other value handles a single
 * AtomicLong. Each long is written and read through the element adapter, so the JSON form of each
 * number is whatever that adapter produces. Reading expects the element adapter to return a
 * Number.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongTypeAdapter extends TypeAdapter {
  public final int kind;
  public final TypeAdapter elementAdapter;

  public AtomicLongTypeAdapter(TypeAdapter elementAdapter, int target) {
        super();
        this.kind = target;
        this.elementAdapter = elementAdapter;
    }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
        switch (this.kind) {
            case 0: {
                AtomicLongArray array = (AtomicLongArray) value;
                out.beginArray();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    this.elementAdapter.write(out, array.get(i));
                }
                out.endArray();
                return;
            }
            default: {
                AtomicLong atomicLong = (AtomicLong) value;
                this.elementAdapter.write(out, atomicLong.get());
                return;
            }
        }
    }

  @Override
  public final Object read(JsonReader in) throws IOException {
        switch (this.kind) {
            case 0: {
                // The array length is unknown until the closing bracket, so values are first
                // collected in a list and then copied into a fixed-size AtomicLongArray; an empty
                // JSON array gives a zero-length array.
                ArrayList<Long> list = new ArrayList<Long>();
                in.beginArray();
                while (in.hasNext()) {
                    // Whatever Number the element adapter returns is narrowed with longValue, so a
                    // Double of 2.9 becomes 2.
                    long value = ((Number)this.elementAdapter.read(in)).longValue();
                    list.add(value);
                }
                in.endArray();
                int n = list.size();
                AtomicLongArray array = new AtomicLongArray(n);
                for (int i = 0; i < n; i++) {
                    array.set(i, list.get(i).longValue());
                }
                return array;
            }
            default: {
                long l = ((Number)this.elementAdapter.read(in)).longValue();
                return new AtomicLong(l);
            }
        }
    }
}
