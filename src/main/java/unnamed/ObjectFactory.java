/*
 * A Supplier that adds a create method for producing objects.
 */
package unnamed;

import java.util.function.Supplier;

public interface ObjectFactory extends Supplier {
    Object create();
}
