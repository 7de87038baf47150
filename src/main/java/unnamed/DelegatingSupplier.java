/*
 * Supplier that picks its source by kind. Kind 0 returns the root node of a BaseAccessibleService
 * target, and every other kind asks a SystemUiPanelDetector target for its panel type, so the
 * target must match or the cast fails.
 */
package unnamed;

import java.util.function.Supplier;

public final class DelegatingSupplier implements Supplier {

    public final int kind;
    public final Object target;

    public DelegatingSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((BaseAccessibleService) this.target).getRootNode();
            default:
                return ((SystemUiPanelDetector) this.target).detectPanelType();
        }
    }
}
