package unnamed;

/**
 * Attaches once to an Observable: DispatchTask2 stores the observable here before subscribing.
 */
public class Subscriber {
    public boolean subscribed;
    public Observable observable;
}
