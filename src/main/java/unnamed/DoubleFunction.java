package unnamed;

/**
 * A functional interface representing an operation that accepts a single double-valued argument and produces a double-valued result.
 * This interface is intended to be used in contexts where a function is required to map a double value to another double value.
 */
public interface DoubleFunction {
    /**
     * Applies this function to the given double value.
     *
     * @param value The input value to apply the function on.
     * @return The result of applying this function to the input value.
     */
    double apply(double value);
}
