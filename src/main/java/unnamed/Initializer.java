/*
 * Reading StartupHook.INSTANCE while initializing the constant forces StartupHook's class
 * initialization.
 */
package unnamed;

public interface Initializer {
    boolean initialized = initialize();

    static boolean initialize() {
        StartupHook instance = StartupHook.INSTANCE;
        return true;
    }
}
