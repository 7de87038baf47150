/*
 * Passes each key event from superDispatchKeyEvent to the wrapped PopupDialog's onKeyEvent and
 * returns that result as is.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements KeyDispatcher {
    public final PopupDialog dispatcher;

    public KeyEventForwarder(PopupDialog superDispatcher) {
        this.dispatcher = superDispatcher;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return dispatcher.onKeyEvent(keyEvent);
    }
}
