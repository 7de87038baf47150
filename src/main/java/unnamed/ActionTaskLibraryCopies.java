package unnamed;

import android.os.IBinder;

import com.topjohnwu.superuser.internal.RootServiceServer;

/**
 * A root-shell library's service-server hand-off copied into ActionTask (the default branch, with its import). Nothing in the app builds an ActionTask of that kind and it cannot compile here. Moved unchanged out of ActionTask; this file stays out of the build.
 */
public abstract class ActionTaskLibraryCopies {
    public int kind;
    public Object owner;
    public Object extra;
    public int code;

    public final void run() {
        switch (kind) {
            default:
                // Owner must be a RootServiceServer and extra an IBinder; code is passed through
                // unchanged.
                RootServiceServer server = (RootServiceServer) owner;
                RootServiceServer.nvkl(code, (IBinder) extra, server);
                break;
        }
    }
}
