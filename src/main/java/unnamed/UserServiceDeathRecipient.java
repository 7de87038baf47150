/*
 * Forwards binder death notifications to MyUserService.triggerClientDeath for the service given at
 * construction.
 */
package unnamed;

import android.os.IBinder;

import eu.galsano.ubktouch.MyUserService;

public final class UserServiceDeathRecipient implements IBinder.DeathRecipient {

    public final MyUserService service;

    public UserServiceDeathRecipient(MyUserService service) {
        this.service = service;
    }

    @Override
    public final void binderDied() {
        MyUserService.triggerClientDeath(service);
    }
}
