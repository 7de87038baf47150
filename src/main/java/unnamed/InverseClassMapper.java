/*
 * Records each (base, common) class pair in ClassRegistry.inverseMap keyed by the common class,
 * skipping pairs where both classes are equal.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class InverseClassMapper implements BiConsumer<Class<?>, Class<?>> {
    public InverseClassMapper() {
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Class baseNo8Butt, Class commonBase) {
        if (!baseNo8Butt.equals(commonBase)) {
            ClassRegistry.inverseMap.put(commonBase, baseNo8Butt);
        }
    }
}
