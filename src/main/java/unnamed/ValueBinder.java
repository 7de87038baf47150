/*
 * Abstract hook that binds an object through an Accessor; subclasses supply the binding.
 */
package unnamed;

public abstract class ValueBinder {

    public abstract void bind(Object obj, Accessor accessor);

}
