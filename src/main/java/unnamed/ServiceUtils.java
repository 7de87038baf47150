package unnamed;

/**
 * The accessibility service's shared state: onCreate initializes it, and the shortcut listing reads
 * it first so the class is loaded.
 */
public final class ServiceUtils {
  public static volatile int state;

  public static void initialize() {
    state = 1;
  }
}
