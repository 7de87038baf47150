/*
 * Thread body that flushes the owner's stream when the "dumponexit" setting allows it, then shuts
 * the stream down and closes the cleanup handle if one is set.
 */
package unnamed;

public final class ShutdownHook extends Thread {
    public final MenuDismisser owner;

    public ShutdownHook(MenuDismisser owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        MenuDismisser menuDismisser = this.owner;
        try {
            String str = (String) ((ConfigOptions) menuDismisser.config).settings.get("dumponexit");
            // A missing setting counts as true. Any other value flushes only if it is "true",
            // ignoring case, as Boolean.parseBoolean reads it.
            if (str == null ? true : Boolean.parseBoolean(str)) {
                ((StreamHandler) menuDismisser.stream).flush();
            }
            ((StreamHandler) menuDismisser.stream).shutdown();
            CleanupHandle cleanupHandle = (CleanupHandle) menuDismisser.cleanup;
            if (cleanupHandle != null) {
                cleanupHandle.close();
            }
        } catch (Exception e) {
            // Any failure is printed, and the steps after the failing one are skipped.
            e.printStackTrace();
        }
    }
}
