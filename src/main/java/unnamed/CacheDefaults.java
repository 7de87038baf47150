package unnamed;

public abstract class CacheDefaults {
	/**
	 * Because it is assigned in a static block, it is not a compile-time constant. Reading it
	 * therefore initializes this class.
	 */
	public static final int DEFAULT_FLAGS;

	static {
		DEFAULT_FLAGS = 0;
		// Runs the shared setup once when this class loads
		w22.rqym.mpow();
	}
}
