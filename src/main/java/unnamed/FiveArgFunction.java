package unnamed;

/**
 * Five-argument form of BaseFunction; all arguments and the result are untyped Objects.
 */
public interface FiveArgFunction extends BaseFunction {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
