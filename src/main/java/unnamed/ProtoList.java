/*
 * Random-access List type that adds one sliceFrom operation taking an int.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends List, RandomAccess {
    ProtoList sliceFrom(int i);
}
