/*
 * Loads the native purchasekey library at class initialization and records in libraryLoaded
 * whether that succeeded.
 */
package eu.galsano.ubktouch.util.sec;

import unnamed.Logger2;

/**
 * Wrapper for the native purchasekey library.
 */
public final class G {
    public static volatile boolean libraryLoaded;

    static {
        // Catching Throwable stops a load error such as UnsatisfiedLinkError from failing class
        // initialization.
        try {
            System.loadLibrary("purchasekey");
            libraryLoaded = true;
        } catch (Throwable e) {
            libraryLoaded = false;
            Logger2.rootTree.logFailure(e, "native load failed", new Object[0]);
        }
    }

    /**
     * Native JNI call.
     */
    public static native int c(String keyhash, String packageName, String licenceCheckPackageName);
}
