/*
 * Binder death callback that branches on kind. Kind 0 logs and calls RootServiceManager.disconnect
 * to reset the connection state. Any other value passes null for both arguments to
 * Shizuku.onBinderReceived.
 */
package unnamed;

import android.os.IBinder;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {

    public final int kind;

    public BinderDeathRecipient(int kind) {
        this.kind = kind;
    }

    @Override
    public final void binderDied() {
        switch (this.kind) {
            case 0:
                Logger.getLogger("UBK_RootServiceManager")
                        .debug("Root binder died (process root tu\u00e9) - reset de l'\u00e9tat de connexion");
                RootServiceManager.disconnect();
                break;
            default:
                rikka.shizuku.Shizuku.onBinderReceived(null, null);
                break;
        }
    }
}
