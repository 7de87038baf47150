/*
 * Callback for a user-service connection that ignores the connected service and does nothing.
 */
package unnamed;

import eu.galsano.ubktouch.IUserService;

public final class EmptyUserServiceCallback implements UserServiceCallback {
    @Override
    public final void onServiceConnected(IUserService service) {
    }
}
