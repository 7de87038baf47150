/*
 * Lets callers clear a target, submit a list, and obtain its source.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemCallback {
    void clear();

    void submit(ArrayList arrayList);

    SheetHost getSource();
}
