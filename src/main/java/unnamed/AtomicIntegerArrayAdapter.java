/*
 * Writes an AtomicIntegerArray as a run of ints between the writer's rqym and bgdu calls, and
 * reads one back between the reader's xwzp and bgdu calls.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends eh2 {
    @Override
    public final void nvkl(ws0 out, Object value) throws IOException {
        AtomicIntegerArray array = (AtomicIntegerArray) value;
        out.rqym();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            out.g(array.get(i));
        }
        out.bgdu();
    }

    @Override
    public final Object rqym(us0 in) throws JsonReadException {
        // Values go to a list first because the element count is only known once in.b() returns
        // false, and an AtomicIntegerArray has a fixed length.
        ArrayList list = new ArrayList();
        in.xwzp();
        while (in.b()) {
            try {
                int intValue = in.g();
                list.add(Integer.valueOf(intValue));
            } catch (NumberFormatException e) {
                throw new IllegalStateError(e);
            }
        }
        in.bgdu();
        int size = list.size();
        AtomicIntegerArray array = new AtomicIntegerArray(size);
        for (int i = 0; i < size; i++) {
            array.set(i, ((Integer) list.get(i)).intValue());
        }
        return array;
    }
}
