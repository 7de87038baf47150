/*
 * Produces one of three values for a BalloonPopup, chosen by the variant fixed at construction.
 * Variant 0 builds a new ActionRunnable2 on each call. Variant 1 returns the process-wide
 * PreferenceStore, creating it and its private shared preferences on first use. Any other variant
 * dismisses both popups, clears the showing flag and cancels the pending dismiss runnable before
 * returning VoidResult.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class LazyFactory implements ValueProducer {

    public final int variant;
    public final BalloonPopup balloonPopup;

    public LazyFactory(BalloonPopup balloonPopup, int variant) {
        this.variant = variant;
        this.balloonPopup = balloonPopup;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new ActionRunnable2(balloonPopup);
            case 1: {
                // lazily created shared instance, double-checked under the companion lock
                PreferenceStoreCompanion lock = PreferenceStore.Companion;
                // The context comes from this balloonPopup, so the first popup to reach creation
                // decides which context opens the preferences file for every later caller.
                Context context = balloonPopup.context;
                PreferenceStore store = PreferenceStore.instance;
                if (store == null) {
                    synchronized (lock) {
                        store = PreferenceStore.instance;
                        if (store == null) {
                            store = new PreferenceStore();
                            PreferenceStore.instance = store;
                            store.preferences = context.getSharedPreferences("com.skydoves.balloon", Context.MODE_PRIVATE);
                        }
                    }
                }
                return store;
            }
            default:
                balloonPopup.isShowing$com$skydoves$balloon$library_release = false;
                balloonPopup.bodyPopup.dismiss();
                balloonPopup.arrowPopup.dismiss();
                ((Handler) balloonPopup.handler$delegate.getValue()).removeCallbacks((ActionRunnable2) balloonPopup.dismissRunnable$delegate.getValue());
                return VoidResult.INSTANCE;
        }
    }
}
