/*
 * Supplies an enabled flag and a list of values per id.
 */
package unnamed;

import java.util.List;

public interface ValueSource {
    boolean isEnabled();

    List getValues(Integer id);
}
