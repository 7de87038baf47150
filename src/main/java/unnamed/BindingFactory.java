/*
 * Creates Binding objects for items through the wrapped value factory, always tagging them with
 * the DEFAULT model type.
 */
package unnamed;

public final class BindingFactory extends NodeFactory {
    public final ModelType type;

    public BindingFactory(ValueFactory factory) {
        super(factory);
        type = ModelType.DEFAULT;
    }

    @Override
    public final Binding bindItem(Object object) {
        // The third argument is true exactly when the item is null.
        return new Binding(this, object, object == null, type, null, true);
    }
}
