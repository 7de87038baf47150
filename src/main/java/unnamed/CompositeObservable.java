/*
 * Observable base that can forward property changes from other observables to itself through one
 * shared PropertyCallback.
 */
package unnamed;

public abstract class CompositeObservable
extends BaseObservable {
    public CompositeObservable() {
    }

    public CompositeObservable(Observable ... dependencies) {
        // A null or empty array registers nothing; a null element throws NullPointerException.
        if (dependencies != null && dependencies.length != 0) {
            PropertyCallback propertyCallback = new PropertyCallback(this);
            int i = 0;
            Observable observable = null;
            while (i < dependencies.length) {
                observable = dependencies[i];
                observable.addOnPropertyChangedCallback(propertyCallback);
                ++i;
            }
        }
    }

    /**
     * The int argument is ignored.
     */
    public CompositeObservable(int value) {
    }
}
