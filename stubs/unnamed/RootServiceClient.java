package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a rooted device's root-service host (the root-service part of libsu, which no
 * registry serves). There is no root process here: the requested service is created and bound in
 * this process, and no shell command is run by this class.
 */
public abstract class RootServiceClient extends ContextWrapper {

    private static final Map<ComponentName, RootServiceClient> running = new HashMap<>();
    private static final Map<ServiceConnection, ComponentName> connections = new HashMap<>();

    public RootServiceClient(Context base) {
        super(base);
    }

    /** Called once when the host creates the service. */
    public void setupLogging() {
    }

    public abstract IBinder onBind(Intent intent);

    /** Starts the service without binding it. */
    public static void bind(Intent intent) {
        start(intent);
    }

    /** Creates the service if needed and hands its binder to the connection on the main thread. */
    public static void bind(Intent intent, ServiceConnection connection) {
        ComponentName name = intent.getComponent();
        IBinder binder = start(intent).onBind(intent);
        connections.put(connection, name);
        new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(name, binder));
    }

    public static void unbind(ServiceConnection connection) {
        connections.remove(connection);
    }

    /** Stops the service; its bound connections are told it is gone. */
    public static void stop(Intent intent) {
        ComponentName name = intent.getComponent();
        if (running.remove(name) == null) return;
        connections.entrySet().removeIf(entry -> {
            if (!name.equals(entry.getValue())) return false;
            entry.getKey().onServiceDisconnected(name);
            return true;
        });
    }

    private static RootServiceClient start(Intent intent) {
        ComponentName name = intent.getComponent();
        RootServiceClient service = running.get(name);
        if (service == null) {
            try {
                service = (RootServiceClient) Class.forName(name.getClassName()).getDeclaredConstructor().newInstance();
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                service.attachBaseContext(app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot start " + name, e);
            }
            service.setupLogging();
            running.put(name, service);
        }
        return service;
    }
}
