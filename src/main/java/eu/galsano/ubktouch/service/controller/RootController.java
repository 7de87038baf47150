/*
 * Turns root-related intents into calls on RootServiceManager and publishes each outcome as a
 * BooleanResult in an AppStateHolder. handleIntent picks a branch by action string: grant and
 * revoke send a RootServiceAction carrying two string extras, bind goes through retryConnection
 * with the stored service, and ping goes through ping. Every branch wraps its outcome in an
 * IRootServiceCallback whose onResult writes the success flag into a state holder, so results
 * reach observers through that holder and not through return values.
 */
package eu.galsano.ubktouch.service.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.WindowManager;

import eu.galsano.ubktouch.IRootServiceCallback;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.Accessor;
import unnamed.BrightnessCalibration;
import unnamed.AppStateHolder;
import unnamed.BooleanResult;
import unnamed.CursorControllerProvider;
import unnamed.Logger2;
import unnamed.RootServiceAction;
import unnamed.RootServiceHelper;
import unnamed.RootServiceManager;
import unnamed.ThrowHelper;
import unnamed.TargetHolder;

public final class RootController {
    /**
     * service and accessibleService are separate constructor arguments of the same type;
     * retryConnection uses service, which is the first argument.
     */
    public final AccessibleService accessibleService, service;
    public final WindowManager windowManager;
    public final AppStateHolder permissionStatusLiveData;
    public final AtomicReference serviceRef;
    public final CursorControllerProvider executor;
    public final Object stateHolder;
    public final BrightnessCalibration callbackHolder;
    public final Accessor rootServiceHolder;
    public final TargetHolder serviceHelper;
    public final AllPref prefs;

    /**
     * Stores each collaborator as given, with no null checks; handleIntent reads
     * permissionStatusLiveData and retryConnection reads service.
     */
    public RootController(
            AccessibleService service,
            AccessibleService accessibleService,
            WindowManager windowManager,
            AppStateHolder permissionStatusLiveData,
            CursorControllerProvider executor,
            AllPref prefs,
            AtomicReference serviceRef,
            Accessor rootServiceHolder,
            BrightnessCalibration callbackHolder,
            Object stateHolder,
            TargetHolder serviceHelper
    ) {
        this.permissionStatusLiveData = permissionStatusLiveData;
        this.prefs = prefs;
        this.service = service;
        this.windowManager = windowManager;
        this.rootServiceHolder = rootServiceHolder;
        this.callbackHolder = callbackHolder;
        this.stateHolder = stateHolder;
        this.serviceHelper = serviceHelper;
        this.serviceRef = serviceRef;
        this.accessibleService = accessibleService;
        this.executor = executor;
    }

    /**
     * The action must be non-null, since switching on a null String throws NullPointerException;
     * any action not listed here falls through with no effect.
     */
    public final void handleIntent(Intent intent) {
        switch (intent.getAction()) {
            case "eu.galsano.accessibilityservice.action.ACTION_ROOT_GRANT": {
                // Both extras are read as Strings and passed into the RootServiceAction unchanged,
                // so a missing extra reaches it as null.
                String pkg = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
                String perm = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B");
                IRootServiceCallback callback = new IRootServiceCallback.Stub() {
                    @Override
                    public void onResult(boolean success, String message) {
                        Bundle params = new Bundle();
                        params.putString("msg", message);
                        // Only the success flag reaches the holder, wrapped in a BooleanResult
                        // together with the constant 1.
                        permissionStatusLiveData.updateState(new BooleanResult(success, 1));
                    }
                };
                // When ensureBound(null) returns true, the callback is told false at once and no
                // remote call is made.
                if (RootServiceManager.ensureBound(null)) {
                    RootServiceManager.notifyCallback(callback, false);
                    return;
                }
                // Otherwise the result of callRemote, cast to Boolean, goes to the callback; the
                // RootServiceAction carries the two extras and code 1, and Boolean.FALSE is passed
                // as the second argument.
                RootServiceManager.notifyCallback(callback,
                        (Boolean) RootServiceManager.callRemote(new RootServiceAction(pkg, perm, 1), Boolean.FALSE));
                break;
            }
            // Same flow as the grant branch, except that the RootServiceAction carries code 2.
            case "eu.galsano.accessibilityservice.action.ACTION_ROOT_REVOKE": {
                String pkg = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
                String perm = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B");
                IRootServiceCallback callback = new IRootServiceCallback.Stub() {
                    @Override
                    public void onResult(boolean success, String message) {
                        Bundle params = new Bundle();
                        params.putString("msg", message);
                        permissionStatusLiveData.updateState(new BooleanResult(success, 1));
                    }
                };
                if (RootServiceManager.ensureBound(null)) {
                    RootServiceManager.notifyCallback(callback, false);
                    return;
                }
                RootServiceManager.notifyCallback(callback,
                        (Boolean) RootServiceManager.callRemote(new RootServiceAction(pkg, perm, 2), Boolean.FALSE));
                break;
            }
            // A RemoteException from the binding attempt is handed to ThrowHelper.throwUnchecked,
            // so handleIntent itself declares no checked exception.
            case "eu.galsano.accessibilityservice.action.ACTION_ROOT_BIND":
                try {
                    retryConnection(permissionStatusLiveData);
                    return;
                } catch (RemoteException e) {
                    ThrowHelper.throwUnchecked(e);
                    return;
                }
            // Ping reports into the same state holder as the other branches and handles
            // RemoteException the same way as bind.
            case "eu.galsano.accessibilityservice.action.ACTION_ROOT_PING":
                try {
                    ping(permissionStatusLiveData);
                    return;
                } catch (RemoteException e) {
                    ThrowHelper.throwUnchecked(e);
                    return;
                }
        }
    }

    // Reports to the live data whether the bound root service answers
    private void ping(AppStateHolder liveData) throws RemoteException {
        IRootServiceCallback callback = new IRootServiceCallback.Stub() {
            @Override
            public void onResult(boolean success, String message) {
                Bundle params = new Bundle();
                params.putString("msg", message);
                // Unlike the other callbacks, this one accepts a null holder and then simply drops
                // the result.
                if (liveData != null) {
                    liveData.updateState(new BooleanResult(success, 1));
                }
            }
        };
        // With no bound service, the result is false without pinging.
        if (RootServiceManager.rootService == null) {
            RootServiceManager.notifyCallback(callback, false);
            return;
        }
        // The remote call uses a RootServiceHelper built with 27, and its result, cast to Boolean,
        // is what the callback reports.
        RootServiceManager.notifyCallback(callback,
                (Boolean) RootServiceManager.callRemote(new RootServiceHelper(27), Boolean.FALSE));
    }

    /**
     * Reports the outcome of RootServiceManager.retryConnection to the live data.
     */
    public final void retryConnection(
            AppStateHolder permissionStatusLiveData
    ) throws RemoteException {
        // The callback writes into the holder passed as a parameter, not necessarily the field of
        // the same name; handleIntent passes the field.
        IRootServiceCallback callback = new IRootServiceCallback.Stub() {
            @Override
            public void onResult(boolean success, String message) {
                Bundle params = new Bundle();
                params.putString("msg", message);
                permissionStatusLiveData.updateState(new BooleanResult(success, 1));
            }
        };
        // Whether and when onResult runs is up to RootServiceManager.retryConnection, which
        // receives the first constructor argument as its service.
        RootServiceManager.retryConnection(this.service, callback);
    }
}
