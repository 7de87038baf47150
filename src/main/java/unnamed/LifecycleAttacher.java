/*
 * Links a saved state provider to a lifecycle. attach registers the provider under tag and
 * observes the item source. ON_DESTROY removes the observer and clears the flag, so attach may be
 * called again. Calling attach twice with no destroy in between goes to
 * RootServiceHelper.throwState instead.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$Event;

public final class LifecycleAttacher
implements LifecycleEventObserver,
AutoCloseable {
    public boolean attached;
    public final String tag;
    public final ParamMap binding;

    public LifecycleAttacher(String tag, ParamMap binding) {
        this.tag = tag;
        this.binding = binding;
    }

    @Override
    public void close() {
    }

    public void attach(SavedStateRegistry savedStateRegistry, ItemSource itemSource) {
        savedStateRegistry.getClass();
        itemSource.getClass();
        if (!this.attached) {
            // The flag is set before registering, so a repeat call is rejected.
            this.attached = true;
            itemSource.addObserver(this);
            StateProvider provider = (StateProvider)this.binding.state.provider;
            savedStateRegistry.registerSavedStateProvider(this.tag, provider);
        } else {
            RootServiceHelper.throwState("Already attached to lifecycleOwner");
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle$Event event) {
        if (event == Lifecycle$Event.ON_DESTROY) {
            this.attached = false;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
