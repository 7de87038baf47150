package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.Toast;

import androidx.annotation.Nullable;

import eu.galsano.ubktouch.IRootService;
import eu.galsano.ubktouch.IRootServiceCallback;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.RootAccessibleService;
import eu.galsano.ubktouch.service.MyRootService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Rootshell interface for {@link AccessibleService}
 */
public abstract class RootServiceManager {
	@Nullable public static volatile RootServiceConnection connection;
	@Nullable public static volatile IBinder binder;
	@Nullable public static volatile IRootService rootService;
	@Nullable public static volatile Context appContext;

	public static final AtomicBoolean bindInProgress = new AtomicBoolean(false);
	public static final ExecutorService executor = Executors.newCachedThreadPool(
		new NamedThreadFactory(1, new AtomicInteger()));

	static {
		// a Handler on the main looper is created here but not kept
		new Handler(Looper.getMainLooper());
	}

	public static final BinderDeathRecipient deathRecipient =
		new BinderDeathRecipient(0);

	public static void killDaemon() {
		final Context context = appContext;
		if (context == null) return;

		try {
			RootServiceClient.stop(createServiceIntent(context));
		} catch (Exception e) {
			Logger.tag("RootServiceManager").error(e, "killDaemonBestEffort: stop() a échoué");
		}
	}

	/**
	 * True means not yet bound: a bind starts and callers should return their default, because
	 * binding completes later.
	 */
	public static boolean ensureBound(@Nullable Context context) {
		if (rootService != null) return false;

		// If both the context and appContext are null, bind2 only logs and returns.
		final Context effectiveContext = (context != null) ? context : appContext;
		if (context != null)
			ToastUtils.show(context, R.string.the_service_is_not_yet_available_please_try_again,
				Toast.LENGTH_SHORT);

		bind2(effectiveContext, null);
		return true;
	}

	public static boolean hasPermission(@Nullable Context context, String permission) {
		if (ensureBound(context)) return false;
		return (Boolean) callRemote(rootService -> rootService.exec(permission),
			Boolean.FALSE);
	}

	/** Writes a secure setting through the root service; true when the command ran. */
	public static boolean putSecureSetting(String setting, String value) {
		return hasPermission(null, "settings put secure " + setting + " " + value);
	}

	/** Utility: biztonságos UnlinkToDeath + kapcsolat elengedése */
	public static synchronized void disconnect() {
		if (binder != null) {
			// Unlink failures are ignored so the fields below are always cleared.
			try {binder.unlinkToDeath(deathRecipient, 0);} catch (Exception ignored) {
			}
		}
		rootService = null;
		binder = null;
		connection = null;
	}

	/**
	 * Drops the connection and unbinds the previous service connection, if any. The connection is
	 * read before disconnect() so that it can still be unbound afterwards.
	 */
	private static void unbindAndDisconnect() {
		final RootServiceConnection previous = connection;
		disconnect();
		if (previous != null) {
			try {
				RootServiceClient.unbind(previous);
			} catch (Exception e) {
				Logger.tag("RootServiceManager").error(e, "unbind failed");
			}
		}
	}

	/**
	 * Blokkol, legfeljebb 4000 ms-ig vár a válaszra.
	 */
	@Nullable
	public static String getProperty(@Nullable Context context, String property) {
		if (ensureBound(context)) return null;
		return (String) callRemote(rootService -> rootService.execWithResult(property), null);
	}

	public static void notifyCallback(@Nullable IRootServiceCallback callback, boolean success) {
		if (callback == null) return;
		try {
			callback.onResult(success, null);
		} catch (RemoteException e) {
			Logger.tag("RootServiceManager").error(e, "callback.onResult failed");
		}
	}

	public static List getRecents(
		AccessibleService service, int width, boolean filter) {
		Logger.tag("RootServiceManager").debug("getRecents");

		if (ensureBound(service)) return new ArrayList<>();

		final List taskInfos = (List) callRemote(
			rootService1 -> rootService1.getRecents(width, filter),
			null);

		return (null != taskInfos) ? taskInfos : new ArrayList<>();
	}

	/**
	 * Runs {@code remoteCall} on the executor and waits up to 4000 ms for the result.
	 * On timeout or failure the connection is dropped and {@code defaultValue} is returned.
	 */
	@Nullable
	public static Object callRemote(RemoteCall remoteCall, @Nullable Boolean defaultValue) {
		// Read the volatile field once, so a concurrent disconnect cannot clear it between the
		// null check and the submit.
		final IRootService remote = rootService;
		if (remote == null) return defaultValue;

		final Future future = executor.submit(new RemoteTask(remoteCall, remote, 1));
		try {
			// Blocks the calling thread for up to 4000 ms.
			return future.get(4000L, TimeUnit.MILLISECONDS);
		} catch (TimeoutException te) {
			Logger.tag("RootServiceManager")
				.warn("Remote root call not responded to after %dms – root process " +
					"probably frozen", 4000L);
			// Cancelling interrupts the worker. Disconnecting and stopping the daemon makes the
			// next ensureBound start a new process instead of reusing the stuck one.
			future.cancel(true);
			unbindAndDisconnect();
			killDaemon();
			return defaultValue;
		} catch (Exception e) {
			Logger.tag("RootServiceManager").error(e, "Remote root call failed");
			// Other failures drop only the connection and leave the daemon running.
			unbindAndDisconnect();
			return defaultValue;
		}
	}

	public static Intent createServiceIntent(Context context) {
		final Intent intent = new Intent(context, MyRootService.class);
		// killDaemon builds its stop intent with this method too, so bind and stop target the same
		// service.
		intent.addCategory("com.topjohnwu.superuser.DAEMON_MODE");

		// The logging preference is read per intent, so a change applies from the next bind or
		// stop.
		boolean enableLogging = Prefs.readBoolean("LOG_ENABLE", false);
		intent.putExtra("enableLogging", enableLogging);

		return intent;
	}

	/**
	 * Runs {@code remoteCall} without waiting; a separate task watches the result.
	 */
	public static void callRemoteAsync(RemoteCall remoteCall) {
		final IRootService remote = rootService;
		if (remote == null) return;

		Future future =
			executor.submit(new RemoteTask(remoteCall, remote, 0));
		// The watcher runs on the same pool, so this caller never waits on the result.
		executor.submit(
			new TaggedRunnable(15, future));
	}

	/** Bind / reconnect */
	public static void bind2(@Nullable Context ctx, @Nullable IRootServiceCallback cb) {
		if (rootService != null) {
			return;
		}

		if (ctx == null) {
			Logger.tag("RootServiceManager")
				.error("bind() called without a usable context—unable to (re)connect to the " +
					"root service");
			notifyCallback(cb, false);
			return;
		}

		// The application context is kept so later calls with a null context can still rebind.
		appContext = ctx.getApplicationContext();

		// Egyszerű „single-flight” protection
		if (!bindInProgress.compareAndSet(false, true)) {
			Logger.tag("RootServiceManager").debug("bind() already in progress, call ignored");
			notifyCallback(cb, false);
			return;
		}

		/* /////////////////////////////// időzített bontás ///////////// */
		final boolean[] timedOut = {false};
		Handler handler = new Handler(Looper.getMainLooper());
		UiTaskRunnable timeoutTask = new UiTaskRunnable(timedOut, 14, cb, ctx);
		// If no connection arrives within 5000 ms, the timeout task runs on the main looper.
		handler.postDelayed(timeoutTask, 5000L);

		/* ////////////////////// ServiceConnection ////////////////////// */
		Intent intent = createServiceIntent(ctx);
		connection = new RootServiceConnection(timedOut, handler, timeoutTask, cb);
		RootServiceClient.bind(intent, connection);
	}

	/**
	 * A ping decides whether the bound service answers. A live one is reused and reported as
	 * success at once. Otherwise the connection is torn down and rebound, and the callback goes to
	 * a task run 500 ms later on the main thread.
	 */
	public static void retryConnection(RootAccessibleService service, IRootServiceCallback callback) throws RemoteException {
		// The answer is also treated as false when the call fails, because of the Boolean.FALSE
		// default.
		if (rootService != null
				&& ((Boolean) callRemote(new RootServiceHelper(27), Boolean.FALSE)).booleanValue()) {
			Logger2.tag("RootServiceManager").info("retryConnection: already active service");
			callback.onResult(true, null);
		} else {
			Logger2.tag("RootServiceManager").info("retryConnection: forced reconnection");
			// An unbind failure is only logged; the new bind below still happens.
			unbindAndDisconnect();

			Intent intent = createServiceIntent(service);
			RootServiceClient.bind(intent);

			// Closing the cached shell may fail; the error is swallowed so the delayed task is
			// still posted.
			try {
				RootShell.getCachedShell().close();
			} catch (Exception e) {
			}

			(new Handler(Looper.getMainLooper())).postDelayed(new DispatchTask2(service, 6, callback), 500L);
		}
	}
}
