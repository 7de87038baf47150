/*
 * Subclass of MemoryAccessor, built through the parent's no-argument constructor.
 */
package unnamed;

public final class ObjectAdapter extends MemoryAccessor {
	public ObjectAdapter(Object o){
		super();
	}
}
