package unnamed;

/**
 * A generic one-argument function. Callers cast the argument and the result themselves.
 */
public interface OneArgFunction extends FunctionMarker {
    Object invoke(Object obj);
}
