/*
 * Holds one ShizukuUserServiceManager reference in a final public field.
 */
package unnamed;

public final class ItemWrapper {
     public final ShizukuUserServiceManager wrapped;

    public ItemWrapper(ShizukuUserServiceManager wrapped) {
        this.wrapped = wrapped;
    }
}
