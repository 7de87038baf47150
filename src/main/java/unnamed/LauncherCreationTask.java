/*
 * Deferred registration step. When execute runs, it asks the fragment for a fresh result key, gets
 * a registry from registryProvider, and registers the contract and callback under that key. It
 * puts the returned object into resultHolder.
 */
package unnamed;

import androidx.preference.Preference;

import java.util.concurrent.atomic.AtomicReference;

public final class LauncherCreationTask extends PreAttachTask {
    public final ActivityResultContract2 contract;
    public final androidx.fragment.app.Fragment fragment;
    public final AtomicReference resultHolder;
    public final Preference.OnPreferenceClickListener registryProvider;
    public final SpanStyle callback;

    public LauncherCreationTask(androidx.fragment.app.Fragment fragment, Preference.OnPreferenceClickListener registryProvider, AtomicReference resultHolder, ActivityResultContract2 contract, SpanStyle callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.resultHolder = resultHolder;
        this.contract = contract;
        this.callback = callback;
    }

    @Override // unnamed.PreAttachTask
    public final void execute() {
        androidx.fragment.app.Fragment fragment2 = this.fragment;
        String key = fragment2.generateActivityResultKey();
        // The AtomicReference hands the registration back to whoever holds the same reference once
        // execute has run.
        this.resultHolder.set(this.registryProvider.apply().register(key, fragment2, this.contract, this.callback));
    }
}
