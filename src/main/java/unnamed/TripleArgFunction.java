package unnamed;

/**
 * A function that accepts three arguments and produces a result.
 */
public interface TripleArgFunction extends BaseFunction {
    /**
     * Applies this function to the given three arguments.
     *
     * @param t The first argument.
     * @param u The second argument.
     * @param r The third argument.
     * @return The result of applying this function to the given arguments.
     */
    Object invoke(Object t, Object u, Object r);
}
