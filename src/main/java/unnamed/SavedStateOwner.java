package unnamed;

/**
 * Lifecycle owner that also exposes its SavedStateRegistry.
 */
public interface SavedStateOwner extends LifecycleOwner {

    SavedStateRegistry getSavedStateRegistry();
}
