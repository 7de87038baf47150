/*
 * Abstract receiver for events of several shapes, with one handler per shape for subclasses to
 * implement. dispatch forwards four-argument events to onEvent and sets the flag only for code
 * 185.
 */
package unnamed;

public abstract class Callback {

    public CallbackHost listener;

    public abstract void onEvent(int code, String first, String second, String third, boolean flag);

    public abstract void onText(int code, String text);

    public abstract void onPair(int first, int second);

    public abstract void onRange(int first, int second);

    public abstract void onObject(Object value);

    public abstract void onCode(int code);

    /**
     * For example, dispatch(185, a, b, c) calls onEvent with flag true, and any other code gives
     * false.
     */
    public final void dispatch(int code, String first, String second, String third) {
        this.onEvent(code, first, second, third, code == 185);
    }
}
