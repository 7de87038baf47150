package eu.galsano.ubktouch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Result callback handed to the root service: whether the request succeeded, and a message.
 */
public interface IRootServiceCallback extends IInterface {

    void onResult(boolean result, String msg) throws RemoteException;

    abstract class Stub extends Binder implements IRootServiceCallback {
        private static final String DESCRIPTOR = "eu.galsano.ubktouch.IRootServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRootServiceCallback asInterface(IBinder binder) {
            return binder == null ? null : (IRootServiceCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
