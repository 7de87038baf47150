/*
 * Adapter that forwards bind results to the dispatcher of the view model it was built with. handle
 * relays whatever result it receives, while isReady sends BindResult.EMPTY on every call and
 * always reports true.
 */
package unnamed;

import android.os.Bundle;

public final class ObserverAdapter extends StateHolder {
    public final ViewModelHolder viewModel;

    public ObserverAdapter(ViewModelHolder viewModel, int i, Bundle bundle) {
        super(viewModel, i, bundle);
        this.viewModel = viewModel;
    }

    @Override
    public final void handle(BindResult bindResult) {
        ViewModelHolder viewModelHolder = this.viewModel;
        // Throws NullPointerException if the view model is null, before the dispatcher is read.
        viewModelHolder.getClass();
        ListenerList listenerList = viewModelHolder.dispatcher;
        listenerList.dispatch(bindResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean isReady() {
        this.viewModel.dispatcher.dispatch(BindResult.EMPTY);
        return true;
    }
}
