/*
 * Contract for adding and removing PictureInPictureListener callbacks registered for trim-memory
 * events.
 */
package unnamed;

public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(PictureInPictureListener listener);

    void removeOnTrimMemoryListener(PictureInPictureListener listener);
}
