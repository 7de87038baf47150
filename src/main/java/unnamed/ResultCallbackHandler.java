/*
 * ClientConnection that can also queue a zact call and cancel what it holds.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zact;

public interface ResultCallbackHandler extends ClientConnection {

    void enqueue(zact clientCall);
    void cancel();
}
