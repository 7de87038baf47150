/*
 * Runnable that forwards a component name and start id to one of two static RootServiceServer
 * methods, chosen by mode when it runs.
 */
package unnamed;

import android.content.ComponentName;

import com.topjohnwu.superuser.internal.RootServiceServer;

public final class RootServiceDispatcher implements Runnable {
    public final int mode;
    public final RootServiceServer server;
    public final ComponentName name;
    public final int startId;

    public RootServiceDispatcher(RootServiceServer server, ComponentName name, int startId, int selector) {
        this.mode = selector;
        this.server = server;
        this.name = name;
        this.startId = startId;
    }

    @Override
    public final void run() {
        int select = this.mode;
        int startId = this.startId;
        ComponentName cn = this.name;
        RootServiceServer server = this.server;
        // Mode 0 calls cjea. Every other value, negatives included, falls to the default branch
        // and calls xwzp.
        switch (select) {
            default:
                RootServiceServer.xwzp(server, cn, startId);
            break;
            case 0:
                RootServiceServer.cjea(server, cn, startId);
        }
    }
}
