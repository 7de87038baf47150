/*
 * Passes one argument to two functions in order, first and then second, ignores both results and
 * returns zj2.xwzp.
 */
package unnamed;

public final class ComposedConsumer implements OneArgFunction {
    public final int mode;
    public final OneArgFunction first;
    public final OneArgFunction second;

    public ComposedConsumer(OneArgFunction first, OneArgFunction second, int i) {
        this.mode = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        zj2 unit = zj2.xwzp;
        OneArgFunction second = this.second;
        OneArgFunction first = this.first;
        // Both branches run the same two calls in the same order, so mode does not change what
        // happens.
        switch (mode) {
            case 0:
                first.invoke(obj);
                second.invoke(obj);
                return unit;
            default:
                first.invoke(obj);
                second.invoke(obj);
                return unit;
        }
    }
}
