package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.lifecycle.Lifecycle$State;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.model.CustomApplicationInfo;
import eu.galsano.ubktouch.service.AccessibleService;
import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;
import np.NPFog;

/**
 * Library copies moved out of UbkUtil, unchanged: nothing in the app calls them, and they need library internals (coroutines, saved-state handles, window metrics) that the tree doesn't hold. This file stays out of the build.
 */
public abstract class UbkUtilLibraryCopies {
    /**
     * These markers are compared by reference, as in seekSegment, so each must stay a single
     * shared instance.
     */
    public static final LiteralMatcher closedSymbol = new LiteralMatcher("CLOSED", 4);
    public static final LiteralMatcher completingAlreadySymbol = new LiteralMatcher("COMPLETING_ALREADY", 4);
    public static final LiteralMatcher completingWaitingChildrenSymbol = new LiteralMatcher("COMPLETING_WAITING_CHILDREN", 4);
    public static final LiteralMatcher completingRetrySymbol = new LiteralMatcher("COMPLETING_RETRY", 4);
    public static final LiteralMatcher tooLateToCancelSymbol = new LiteralMatcher("TOO_LATE_TO_CANCEL", 4);
    public static final LiteralMatcher sealedSymbol = new LiteralMatcher("SEALED", 4);
    public static final EmptyState falseValue = new EmptyState(false);
    public static final EmptyState trueValue = new EmptyState(true);
    public static final InputFilter2 unconfinedQueue = new InputFilter2();
    public static final InputFilter2 emptyQueue = new InputFilter2();

    public static final TaskDispatcher dispatcher = new TaskDispatcher(21);
    public static final GlobalState globalState = new GlobalState();

    public static final Object withSuspendContext(CancellationCause cancellationCause, Object obj, Object obj2, SuspendFunction subscribeFunction, Continuation continuation) {
        Object invoke;
        // The thread context elements are installed before the call and restored in finally. This
        // holds whether the call returns, throws or suspends.
        Object combineThreadElements = CompatHelper.combineThreadElements(cancellationCause, obj2);
        try {
            ContinuationWrapper continuationWrapper = new ContinuationWrapper(continuation, cancellationCause);
            if (subscribeFunction == null) {
                invoke = ClassKt.callSuspend(subscribeFunction, obj, continuationWrapper);
            } else {
                ByteArrays.checkArity(2, subscribeFunction);
                invoke = subscribeFunction.invoke(obj, continuationWrapper);
            }
        } finally {
            CompatHelper.cleanupThreadContext(cancellationCause, combineThreadElements);
        }
        // COROUTINE_SUSPENDED is passed back unchanged so the caller sees the suspension.
        // getClass() only forces a null check on continuation.
        if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            continuation.getClass();
        }
        return invoke;
    }

    /**
     * Allowed only while the lifecycle is INITIALIZED or CREATED; in any other state it throws.
     * Once a provider is registered, later calls do nothing.
     */
    public static final void initSavedStateHandles(SavedStateOwner savedStateOwner) {
        Lifecycle$State currentState = ((LifecycleImpl) savedStateOwner.getLifecycle()).currentState;
        if (currentState != Lifecycle$State.INITIALIZED && currentState != Lifecycle$State.CREATED) {
            ThrowHelper.throwIllegalArgument("Failed requirement.");
        } else if (savedStateOwner.getSavedStateRegistry().getProvider() == null) {
            SavedHandlesProvider provider = new SavedHandlesProvider(savedStateOwner.getSavedStateRegistry(), (ViewModelOwner) savedStateOwner);
            savedStateOwner.getSavedStateRegistry().registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
            savedStateOwner.getLifecycle().addObserver(new LifecycleEventHandler(2, provider));
        }
    }

    /**
     * Walks forward from segment to the first segment whose index is at least j and that is not
     * removed. Missing segments are created one at a time with index previous + 1, so seeking 5
     * from index 3 may create 4 and then 5. Returns closedSymbol instead of a segment once the
     * list is closed.
     */
    public static final Object seekSegment(Segment segment, long j, SuspendFunction suspendFunction) {
        Segment segment2;
        Segment segment3 = segment;
        while (true) {
            long j2 = segment3.index;
            if (j2 >= j && !segment3.isRemoved()) {
                return segment3;
            }
            Object next = segment3.getNext();
            if (next == closedSymbol) {
                return closedSymbol;
            }
            segment2 = (Segment) ((NodeRef) next);
            if (segment2 == null) {
                segment2 = (Segment) suspendFunction.invoke(Long.valueOf(j2 + 1), segment3);
                // another thread linked a segment first: read the next one again
                if (!segment3.casNext(segment2)) {
                    continue;
                }
                // The predecessor may have been removed while the new segment was being linked, so
                // cleanup runs after a successful link.
                if (segment3.isRemoved()) {
                    segment3.cleanup();
                }
            }
            segment3 = segment2;
        }
    }

    /**
     * Both paths return bounds in pixels. Below API 30 the origin is 0,0, so a 1080 x 2400 display
     * gives Rect(0, 0, 1080, 2400).
     */
    public static Rect getScreenBounds(Context context) {
        Display defaultDisplay;
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (Build.VERSION.SDK_INT >= 30) {
            return InsetsControllerHelper.getBoundsRect(InsetsControllerHelper.getWindowMetricsBounds(windowManager));
        }
        defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        Rect rect = new Rect();
        rect.right = point.x;
        rect.bottom = point.y;
        return rect;
    }

    /**
     * Each registered handler gets the exception in turn. A handler that throws
     * ExceptionSuccessfullyProcessed ends processing, and the current thread never sees the
     * exception.
     */
    public static final void handleCoroutineException(CancellationCause cancellationCause, Throwable th) {
        for (UncaughtHandler handler : (List<UncaughtHandler>) HandlerRegistry.handlers) {
            try {
                // lets the checked exception below be caught
                if (false) {
                    throw (ExceptionSuccessfullyProcessed) null;
                }
                handler.handleUncaught(th);
            } catch (ExceptionSuccessfullyProcessed e) {
                return;
            } catch (Throwable th2) {
                // A failing handler is reported to the current thread's uncaught handler and the
                // loop moves on to the next handler. Unless the handler rethrew the same
                // throwable, its failure is wrapped with the original attached as suppressed.
                Throwable runtimeException;
                if (th == th2) {
                    runtimeException = th;
                } else {
                    runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                    InsetsControllerBase.addSuppressed(runtimeException, th);
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, runtimeException);
            }
        }
        // The coroutine context is attached as a suppressed diagnostic only on a best-effort
        // basis; any failure to attach it is ignored before the final delivery.
        try {
            InsetsControllerBase.addSuppressed(th, new DiagnosticCoroutineContextException(cancellationCause));
        } catch (Throwable th3) {
        }
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, th);
    }

    /**
     * Returns the source of a CompletedState when it has one; otherwise returns the argument
     * unchanged.
     */
    public static final Object unwrapCompleted(Object obj) {
        CompletedState completedState;
        DirectionalSource directionalSeekListener;
        if (obj instanceof CompletedState)
            completedState = (CompletedState) obj;
        else
            completedState = null;
        if (completedState != null) {
            directionalSeekListener = completedState.source;
            if (directionalSeekListener != null) {
                return directionalSeekListener;
            }
        }
        return obj;
    }

    /**
     * Retries the CAS while the field still holds the expected value. Returns false as soon as
     * another value is observed, and true once the swap succeeds.
     */
    public static boolean compareAndSetLoop(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, FailableFuture failableFuture, Object obj, Object obj2) {
        while (!atomicReferenceFieldUpdater.compareAndSet(failableFuture, obj, obj2)) {
            if (atomicReferenceFieldUpdater.get(failableFuture) != obj && atomicReferenceFieldUpdater.get(failableFuture) != obj) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds or reuses the handle for the VIEW_MODEL_KEY string. It throws unless the owner, the
     * store owner and the key are all present; the defaults bundle is optional.
     * initSavedStateHandles must already have registered the provider.
     */
    public static final ParamMap createSavedStateHandle2(LinkedMapCopy linkedMapCopy) {
        LinkedHashMap linkedHashMap = linkedMapCopy.entries;
        SavedStateOwner savedStateOwner = (SavedStateOwner) linkedHashMap.get(unconfinedQueue);
        if (savedStateOwner == null) {
            ThrowHelper.throwIllegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
            return null;
        }
        ViewModelOwner viewModelOwner = (ViewModelOwner) linkedHashMap.get(dispatcher);
        if (viewModelOwner == null) {
            ThrowHelper.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }
        Bundle bundle = (Bundle) linkedHashMap.get(emptyQueue);
        String str = (String) linkedHashMap.get(MultiTypeDelegate.pool);
        if (str == null) {
            ThrowHelper.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`");
            return null;
        }
        BundleProvider provider = savedStateOwner.getSavedStateRegistry().getProvider();
        SavedHandlesProvider savedHandlesProvider = provider instanceof SavedHandlesProvider ? (SavedHandlesProvider) provider : null;
        if (savedHandlesProvider == null) {
            RootServiceHelper.throwState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
            return null;
        }
        ViewModelHolder savedStateViewModel = getSavedStateViewModel(viewModelOwner);
        ParamMap paramMap = (ParamMap) savedStateViewModel.handles.get(str);
        // Restored state is consumed at most once per key. The entry is removed from
        // restoredState, and restoredState is cleared when empty, so a later creation for the same
        // key starts from the defaults bundle.
        if (paramMap == null) {
            savedHandlesProvider.performRestore();
            Bundle bundle2 = savedHandlesProvider.restoredState;
            Bundle bundle3 = null;
            if (bundle2 != null && bundle2.containsKey(str)) {
                bundle3 = bundle2.getBundle(str);
                // A key that was saved with a null bundle still yields an empty bundle, so the
                // handle starts empty rather than from the defaults.
                if (bundle3 == null) {
                    Map map = MapsKt.emptyMap();
                    Pair[] initialBundle;
                    if (map.isEmpty()) {
                        initialBundle = new Pair[0];
                    } else {
                        ArrayList arrayList = new ArrayList(map.size());
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            String str2 = (String) entry.getKey();
                            Object value = entry.getValue();
                            arrayList.add(new Pair(str2, value));
                        }
                        initialBundle = (Pair[]) arrayList.toArray(new Pair[0]);
                    }
                    bundle3 = AccessibilityActions.fromPairs(Arrays.copyOf(initialBundle, initialBundle.length));
                }
                bundle2.remove(str);
                if (bundle2.isEmpty()) {
                    savedHandlesProvider.restoredState = null;
                }
            }
            // A restored bundle takes precedence over the defaults bundle from the extras.
            if (bundle3 != null) {
                bundle = bundle3;
            }
            if (bundle == null) {
                paramMap = new ParamMap();
            } else {
                // The class loader is set before values are read so that Parcelable values
                // unparcel with the loader that loaded ParamMap.
                ClassLoader classLoader = ParamMap.class.getClassLoader();
                classLoader.getClass();
                bundle.setClassLoader(classLoader);
                Map linkedHashMap2 = MapsKt.createMapBuilder(bundle.size());
                for (String str3 : bundle.keySet()) {
                    str3.getClass();
                    linkedHashMap2.put(str3, bundle.get(str3));
                }
                paramMap = new ParamMap(MapsKt.build(linkedHashMap2));
            }
            savedStateViewModel.handles.put(str, paramMap);
        }
        return paramMap;
    }

    /**
     * The holder is fetched from the owner's store under a fixed key, so all handles for one store
     * share a single holder.
     */
    public static final ViewModelHolder getSavedStateViewModel(ViewModelOwner viewModelOwner) {
        ViewModelFactory viewModelFactory = new ViewModelFactory();
        MapWrapper mutableCreationExtras = viewModelOwner instanceof DefaultExtrasOwner ? ((DefaultExtrasOwner) viewModelOwner).getDefaultViewModelCreationExtras() : DefaultMenuAction.INSTANCE;
        mutableCreationExtras.getClass();
        ViewModelStoreHolder viewModelStore = viewModelOwner.getViewModelStore();
        viewModelStore.getClass();
        return (ViewModelHolder) new ComponentHolder(viewModelStore, viewModelFactory, mutableCreationExtras).getOrCreateInstance(ReflectionHelper.createKotlinClass(ViewModelHolder.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    /**
     * Rejects zero as well as negative values.
     */
    public static final void checkParallelism(int i) {
        if (i < 1) {
            RootServiceHelper.throwIllegalArgumentString(MiscUtils.concatIntPrefix(i, "Expected positive parallelism level, but got "));
        }
    }
}
