/*
 * Callbacks for being told when a connection is established or suspended.
 */
package unnamed;

import android.os.Bundle;

public interface ConnectionCallbacks {

    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);

}
