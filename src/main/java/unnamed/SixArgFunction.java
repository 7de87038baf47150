/*
 * A BaseFunction whose invoke takes six untyped arguments and returns an untyped result.
 */
package unnamed;

public interface SixArgFunction extends BaseFunction {
	
	Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
	
}
