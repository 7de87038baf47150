/*
 * Lifecycle observer that ties one result key to a callback while its owner is started. On start
 * it registers the callback with the provider, then delivers any result waiting under the key,
 * first from the pending map and then from the saved-state bundle. On stop it unregisters the
 * callback, and on destroy it asks the provider to clear the key.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle$Event;

import java.util.HashMap;

public final class SavedStateObserver implements LifecycleStateObserver {
    public final ResultProvider provider;
    public final String key;
    public final SpanStyle callback;
    public final ActivityResultContract2 converter;

    public SavedStateObserver(ResultProvider resultRegistry, String str, SpanStyle activityResultCallback, ActivityResultContract2 activityResultContract) {
        this.provider = resultRegistry;
        this.key = str;
        this.callback = activityResultCallback;
        this.converter = activityResultContract;
    }

    @Override // unnamed.LifecycleStateObserver
    public final void onStateChanged(LifecycleSource lifecycleOwner, Lifecycle$Event event) {
        if (Lifecycle$Event.ON_START.equals(event)) {
            ResultProvider resultRegistry = this.provider;
            HashMap hashMap = resultRegistry.callbacks;
            SpanStyle activityResultCallback = this.callback;
            ActivityResultContract2 activityResultContract = this.converter;
            hashMap.put(this.key, new ComponentPair(activityResultContract, activityResultCallback));
            HashMap hashMap2 = resultRegistry.pendingResults;
            // Pending results are removed before delivery, so each is delivered only once.
            if (hashMap2.containsKey(this.key)) {
                Object obj = hashMap2.get(this.key);
                hashMap2.remove(this.key);
                activityResultCallback.deliver(obj);
            }
            // Saved records come back raw, so the converter turns result code and data into the
            // callback's value before the record is dropped.
            Bundle bundle = resultRegistry.savedState;
            ActivityResultRecord record = (ActivityResultRecord) bundle.getParcelable(this.key);
            if (record != null) {
                bundle.remove(this.key);
                activityResultCallback.deliver(activityResultContract.parseResult(record.resultCode, record.data));
            }
        } else if (Lifecycle$Event.ON_STOP.equals(event)) {
            // Only the callback registration is dropped here; pending and saved entries for the
            // key stay untouched.
            this.provider.callbacks.remove(this.key);
        } else if (Lifecycle$Event.ON_DESTROY.equals(event)) {
            this.provider.clearResult(this.key);
        }
    }
}
