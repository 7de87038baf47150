/*
 * Protocol-buffer lite message holding a single repeated list field, with a shared default
 * instance registered when the class loads. dynamicMethod answers the runtime's numbered requests,
 * and addAll appends a batch of elements to the list, first replacing the list with a mutable copy
 * when the current one is immutable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListMessage extends GeneratedMessageBase {
    private static final ListMessage DEFAULT_INSTANCE;
    private ProtoList list = ObjectArrayList.EMPTY_LIST;

    @Override
    public final Object dynamicMethod(int method) {
        // After subtracting one: 0 returns byte 1, 2 the schema info, 3 a new instance, 4 a
        // builder wrapper around the default, 5 the default itself; any other value throws a
        // NullPointerException via throw null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new ControllerWrapper(DEFAULT_INSTANCE);
                }
                return new ListMessage();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoMessage3.class});
        }
        return (byte) 1;
    }

    static {
        ListMessage listMessage = new ListMessage();
        DEFAULT_INSTANCE = listMessage;
        GeneratedMessageBase.registerDefaultInstance(ListMessage.class, listMessage);
    }

    /**
     * Returns the result of createBuilder on the shared default instance, cast to
     * ControllerWrapper.
     */
    public static ControllerWrapper getDefaultInstance() {
        return (ControllerWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addAll(ListMessage listMessage, ArrayList arrayList) {
        ProtoList protoList = listMessage.list;
        // The starting empty list is not mutable, so the first append swaps in a mutable copy
        // obtained with twice the current size.
        if (!((AbstractMutableList) protoList).isMutable) {
            int size = protoList.size();
            listMessage.list = protoList.sliceFrom(size + size);
        }
        List list = listMessage.list;
        int added = arrayList.size();
        if (list instanceof ArrayList) {
            ((ArrayList) list).ensureCapacity(list.size() + added);
        } else if (list instanceof ObjectArrayList) {
            ObjectArrayList objectArrayList = (ObjectArrayList) list;
            int required = objectArrayList.size + added;
            int length = objectArrayList.elements.length;
            // Capacity grows by half plus one, at least 10, until the batch fits: length 4 needing
            // 20 goes to 10, 16, then 25.
            if (required > length) {
                if (length != 0) {
                    while (length < required) {
                        length = Math.max((length * 3) / 2 + 1, 10);
                    }
                    objectArrayList.elements = Arrays.copyOf(objectArrayList.elements, length);
                } else {
                    objectArrayList.elements = new Object[Math.max(required, 10)];
                }
            }
        }
        int start = list.size();
        int total = arrayList.size();
        for (int i = 0; i < total; i++) {
            Object obj = arrayList.get(i);
            // A null element aborts the whole batch: the message names its index within arrayList,
            // e.g. 2 for [a, b, null], and every element appended by this call is removed before
            // the exception.
            if (obj == null) {
                String message = StringFormatter.wrap(list.size() - start, "Element at index ", " is null.");
                // Roll back the elements added so far
                int last = list.size();
                while (true) {
                    last--;
                    if (last < start) {
                        VariantHandler.throwNullPointer(message);
                        return;
                    }
                    list.remove(last);
                }
            } else {
                list.add(obj);
            }
        }
    }
}
