package unnamed;

import kotlin.Function;

/**
 * Five-argument form of Function; all arguments and the result are untyped Objects.
 */
public interface FiveArgFunction extends Function {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
