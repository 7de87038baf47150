package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * Called with the loader's outcome; a failure goes straight to the owning LoadCoordinator.
 */
public final class DataSubscriber
  extends CompatHelper {
  public final LoaderState state;

  public DataSubscriber(LoaderState $state) {
    state = $state;
  }

  @Override
  public final void onFailure(Throwable error) {
    ((LoadCoordinator)state.owner).onLoadFailed(error);
  }

  /**
   * Publishes the result, builds its processor, then marks the owner loaded and releases the
   * callbacks queued before completion.
   */
  @Override
  public final void onResult(ComponentHolder result) {
    LoaderState state = this.state;
    
    state.result = result;
    
    LoadCoordinator targetObject = (LoadCoordinator) state.owner;
    state.processor = new ResultProcessor((ComponentHolder)state.result, targetObject.factory, targetObject.options,
        Build.VERSION.SDK_INT >= 34 ? ApiLevel34Impl.create() : ClassKt.createDefault());
    
    LoadCoordinator targetObject2 = (LoadCoordinator) state.owner;
    ArrayList list = new ArrayList<>();
    // update the state and take the pending callbacks under the write lock
    ((ReadWriteLock) targetObject2.lock).writeLock().lock();
    try {
      targetObject2.loadState = 1;
      list.addAll(targetObject2.pendingCallbacks);
      targetObject2.pendingCallbacks.clear();
    } finally {
      ((ReadWriteLock) targetObject2.lock).writeLock().unlock();
    }
    // Posted after the write lock is released, so callbacks never run while the lock is held; the
    // list is a private copy.
    targetObject2.handler.post(new CallbackDispatcher(list, targetObject2.loadState, null));
  }
}
