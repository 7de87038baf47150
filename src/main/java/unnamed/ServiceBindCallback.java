/*
 * Lets a waiting thread receive a value from an asynchronous user-service connection. On connect
 * it applies the mapper to the service and stores the value in the shared result. Both connect and
 * disconnect count down the latch so the waiter wakes. When the shared cancelled flag is already
 * set, a connection neither maps nor counts down.
 */
package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.IUserService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceBindCallback implements UserServiceCallback {
    public final AtomicBoolean cancelled;
    public final AtomicReference result;
    public final ServiceAction mapper;
    public final CountDownLatch latch;

    public ServiceBindCallback(AtomicBoolean cancelled, AtomicReference result,
                        ServiceAction mapper, CountDownLatch latch) {
        this.cancelled = cancelled;
        this.result = result;
        this.mapper = mapper;
        this.latch = latch;
    }

    @Override
    public final void onServiceDisconnected() {
        latch.countDown();
    }

    @Override
    public final void onServiceConnected(IUserService service) throws RemoteException {
        if (cancelled.get()) return;
        try {
            result.set(mapper.call(service));
        } finally {
            latch.countDown();
        }
    }
}
