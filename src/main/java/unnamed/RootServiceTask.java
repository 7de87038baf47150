/*
 * A Runnable that passes a RootServiceServer and a ComponentName to one of two static server
 * methods, chosen by an action code fixed at construction.
 */
package unnamed;

import android.content.ComponentName;

import com.topjohnwu.superuser.internal.RootServiceServer;

public final class RootServiceTask implements Runnable {
    public final int action;

    public final RootServiceServer server;

    public final ComponentName component;

    public RootServiceTask(RootServiceServer obj, ComponentName componentName,
                           int i) {
        this.action = i;
        this.server = obj;
        this.component = componentName;
    }

    @Override
    public final void run() {
        final int i = this.action;
        final var componentName = this.component;
        final var obj = this.server;
        // Action 0 calls tfhs, and any other value, negative ones included, goes to bgdu.
        switch (i) {
            case 0 -> RootServiceServer.tfhs(obj, componentName);
            default -> RootServiceServer.bgdu(obj, componentName);
        }
    }
}
