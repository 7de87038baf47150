package unnamed;

/**
 * Holds a delegate and an index. No behaviour is defined here.
 */
public final class CallbackPair implements ActionPayload {
    public final int position;
    public final AppComponent delegate;

    public CallbackPair(AppComponent appComponent, int i) {
        this.position = i;
        this.delegate = appComponent;
    }
}
