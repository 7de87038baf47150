/*
 * Immutable payload that pairs a component with an integer position, for use wherever an
 * ActionPayload is expected.
 */
package unnamed;

public final class CallbackPair implements ActionPayload {
    public final int position;
    public final AppComponent delegate;

    public CallbackPair(AppComponent delegate, int position) {
        this.position = position;
        this.delegate = delegate;
    }
}
