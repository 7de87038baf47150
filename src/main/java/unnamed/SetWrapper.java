/*
 * Set-backed EntryKeyIterator whose reset lets the superclass reset, then wraps the delegate in an
 * UnmodifiableSetWrapper.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper extends EntryKeyIterator implements MapEntry {
	@Override
	public final synchronized void reset() {
		super.reset();
		this.delegate = new UnmodifiableSetWrapper(this.delegate);
	}
	
	public SetWrapper(Set set) {
		super(set);
	}
}
