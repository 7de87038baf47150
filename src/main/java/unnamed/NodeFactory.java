/*
 * Keeps a LazyHolder built from the ValueFactory; createSpec wraps a function in a Binding owned
 * by this factory.
 */
package unnamed;

public abstract class NodeFactory {
    public final LazyHolder state;

    public NodeFactory(ValueFactory valueFactory) {
        this.state = new LazyHolder(valueFactory);
    }

    public final Binding createSpec(OneArgFunction oneArgFunction) {
        return new Binding(this, null, false, null, oneArgFunction, false);
    }

    public abstract Binding bindItem(Object obj);
}
