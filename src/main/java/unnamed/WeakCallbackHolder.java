package unnamed;

import java.lang.ref.WeakReference;

/**
 * A lightweight holder for a weak reference to a callback, associating it with a priority and a flag.
 */
public final class WeakCallbackHolder {

	/**
	 * Weak, so this holder does not keep the listener alive; get() may return null.
	 */
	public final WeakReference<CallbackTarget> listenerRef;
	public int priority;
	public boolean flag;

	/**
	 * flag starts false.
	 */
	public WeakCallbackHolder(int priority, CallbackTarget listener) {

		this.listenerRef = new WeakReference<>(listener);
		this.priority = priority;
	}
}
