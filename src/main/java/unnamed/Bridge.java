package unnamed;

/** Type of FallbackBridge; declares nothing itself. */
public interface Bridge {
}
