/*
 * Creates one shared lazy state object when the class first initialises.
 */
package unnamed;

public abstract class SharedLazyHolder implements SharedValueSource {
   public static final ParcelableMutableState sharedLazy = ToastUtils.createLazy(new LazyInitializer(0));
}
