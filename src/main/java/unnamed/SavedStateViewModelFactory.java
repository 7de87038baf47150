/*
 * Creates ViewModels whose constructor takes a saved-state handle, optionally after an
 * Application. With creation extras a key is required: extras that carry the two owner entries
 * build the handle directly, and otherwise the factory's own registry and lifecycle are used
 * through createWithKey. createWithKey restores state under the key, attaches a LifecycleAttacher,
 * constructs the model and stores the attacher as a closeable on it. Classes without a matching
 * constructor go to the fallback factory.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle$State;
import androidx.savedstate.SavedStateRegistry;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class SavedStateViewModelFactory implements ViewModelFactory {
    /**
     * The shared ApplicationViewModelFactory instance when an application is given, otherwise a
     * fresh one built with null.
     */
    public final ApplicationViewModelFactory fallbackFactory;
    public final Bundle defaultArgs;
    public final Application application;
    public final Lifecycle lifecycle;
    public final SavedStateRegistry savedStateRegistry;

    public SavedStateViewModelFactory(Application application, SavedStateOwner owner, Bundle defaultArgs) {
        ApplicationViewModelFactory factory;
        this.savedStateRegistry = owner.getSavedStateRegistry();
        this.lifecycle = owner.getLifecycle();
        this.defaultArgs = defaultArgs;
        this.application = application;
        if (application != null) {
            // The static instance is created on first use, and later factories reuse it even when
            // they are given a different application.
            if (ApplicationViewModelFactory.instance == null) {
                ApplicationViewModelFactory.instance = new ApplicationViewModelFactory(application);
            }
            factory = ApplicationViewModelFactory.instance;
        } else {
            factory = new ApplicationViewModelFactory(null);
        }
        this.fallbackFactory = factory;
    }

    @Override // unnamed.ViewModelFactory
    public final ViewModel create(KotlinClassRef kotlinClass, LinkedMapCopy extras) {
        // Converts the Kotlin class reference to its Java class and hands off to the Class
        // overload.
        return create(ClassKt.toJavaClass(kotlinClass), extras);
    }

    @Override // unnamed.ViewModelFactory
    public final ViewModel create(Class modelClass, LinkedMapCopy extras) {
        // The key names this model in the registry; without it, RootServiceHelper.throwState is
        // called and null is returned after it.
        String key = (String) extras.entries.get(MultiTypeDelegate.pool);
        if (key == null) {
            RootServiceHelper.throwState("VIEW_MODEL_KEY must always be provided by ViewModelProvider");
            return null;
        }
        LinkedHashMap linkedHashMap = extras.entries;
        // When both entries are present, the handle is built from the extras alone, and this
        // factory's lifecycle and registry are not used.
        if (linkedHashMap.get(UbkUtil.unconfinedQueue) != null && linkedHashMap.get(UbkUtilLibraryCopies.dispatcher) != null) {
            Application application = (Application) linkedHashMap.get(ApplicationViewModelFactory.applicationKey);
            boolean isAndroidViewModel = AndroidViewModel.class.isAssignableFrom(modelClass);
            // An AndroidViewModel subclass with an Application in the extras looks for the
            // application signature; every other case looks for the plain one.
            Constructor constructor = isAndroidViewModel && application != null ? ViewModelConstructors.findConstructor(modelClass, ViewModelConstructors.applicationSignature) : ViewModelConstructors.findConstructor(modelClass, ViewModelConstructors.plainSignature);
            // With no matching constructor the fallback factory creates the model; otherwise the
            // new instance gets a handle from the extras, plus the application when the
            // application signature was chosen.
            return constructor == null ? this.fallbackFactory.create(modelClass, extras) : (!isAndroidViewModel || application == null) ? ViewModelConstructors.newInstance(modelClass, constructor, UbkUtilLibraryCopies.createSavedStateHandle2(extras)) : ViewModelConstructors.newInstance(modelClass, constructor, application, UbkUtil.createSavedStateHandle2(extras));
        }
        // Past this point the factory's own lifecycle and registry are required, so a null
        // lifecycle stops here.
        if (this.lifecycle == null) {
            RootServiceHelper.throwState("SAVED_STATE_REGISTRY_OWNER_KEY andVIEW_MODEL_STORE_OWNER_KEY must be provided in the creation extras tosuccessfully create a ViewModel.");
            return null;
        }
        return createWithKey(modelClass, key);
    }

    @Override // unnamed.ViewModelFactory
    public final ViewModel create(Class modelClass) {
        // The canonical name serves as the key; local and anonymous classes have none
        // (getCanonicalName returns null), so they are rejected.
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName != null) {
            return createWithKey(modelClass, canonicalName);
        }
        ThrowHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    public final ViewModel createWithKey(Class modelClass, String key) {
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle == null) {
            RootServiceHelper.throwUnsupported("SavedStateViewModelFactory constructed with empty constructor supports only calls to create(modelClass: Class<T>, extras: CreationExtras).");
            return null;
        }
        boolean isAndroidViewModel = AndroidViewModel.class.isAssignableFrom(modelClass);
        // Unlike create with extras, this method decides on the application signature from the
        // application stored at construction.
        Constructor constructor = (!isAndroidViewModel || this.application == null) ? ViewModelConstructors.findConstructor(modelClass, ViewModelConstructors.plainSignature) : ViewModelConstructors.findConstructor(modelClass, ViewModelConstructors.applicationSignature);
        if (constructor == null) {
            // With no suitable constructor, the fallback factory handles the class when an
            // application exists; otherwise ByteArrays.newViewModel does, after
            // InputFilter2.instance is created if it is absent.
            if (this.application != null) {
                return this.fallbackFactory.create(modelClass);
            }
            if (InputFilter2.instance == null) {
                InputFilter2.instance = new InputFilter2();
            }
            return ByteArrays.newViewModel(modelClass);
        }
        SavedStateRegistry savedStateRegistry = this.savedStateRegistry;
        Bundle bundle = this.defaultArgs;
        // State restored under this key, when present, takes precedence over defaultArgs.
        Bundle restoredState = savedStateRegistry.consumeRestored(key);
        if (restoredState != null) {
            bundle = restoredState;
        }
        ParamMap handle;
        if (bundle == null) {
            handle = new ParamMap();
        } else {
            // The class loader is set before values are read so that parcelled values in the
            // bundle can be unmarshalled.
            ClassLoader classLoader = ParamMap.class.getClassLoader();
            bundle.setClassLoader(classLoader);
            // Copies every bundle entry into a built map for the handle, while a null bundle uses
            // ParamMap's no-argument constructor.
            Map map = MapsKt.createMapBuilder(bundle.size());
            for (String entryKey : bundle.keySet()) {
                map.put(entryKey, bundle.get(entryKey));
            }
            Map built = MapsKt.build(map);
            handle = new ParamMap(built);
        }
        LifecycleAttacher lifecycleAttacher = new LifecycleAttacher(key, handle);
        lifecycleAttacher.attach(savedStateRegistry, lifecycle);
        // When the lifecycle is INITIALIZED or at least STARTED, the registry is activated at
        // once; in any other state, an observer is added to handle it later.
        if (((LifecycleImpl) lifecycle).currentState == Lifecycle$State.INITIALIZED || ((LifecycleImpl) lifecycle).currentState.isAtLeast(Lifecycle$State.STARTED)) {
            savedStateRegistry.activate();
        } else {
            lifecycle.addObserver(new LifecycleObserverAdapter(lifecycle, savedStateRegistry, 1));
        }
        ViewModel viewModel = (!isAndroidViewModel || this.application == null) ? ViewModelConstructors.newInstance(modelClass, constructor, handle) : ViewModelConstructors.newInstance(modelClass, constructor, this.application, handle);
        viewModel.getClass();
        ViewModelCloseable closeables = viewModel.closeables;
        if (closeables != null) {
            // If the model is already cleared, the attacher is closed at once. Otherwise it is
            // stored under a fixed tag and any value it replaces is closed, so each model keeps at
            // most one attacher.
            if (closeables.cleared) {
                ViewModelCloseable.closeSafely(lifecycleAttacher);
            } else {
                AutoCloseable autoCloseable;
                // Only the put runs under closeables.lock; the replaced value is closed after the
                // lock is released.
                synchronized (closeables.lock) {
                    autoCloseable = (AutoCloseable) ((LinkedHashMap) closeables.keyedCloseables).put("androidx.lifecycle.savedstate.vm.tag", lifecycleAttacher);
                }
                ViewModelCloseable.closeSafely(autoCloseable);
            }
        }
        return viewModel;
    }
}
